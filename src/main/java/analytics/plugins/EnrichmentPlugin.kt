/*
 * Enrichment-type plugin that returns every event unchanged; its setup only runs the superclass's
 * c() and its b() does nothing.
 */
package analytics.plugins

import gh.c_2
import ih.h_2
import ih.i_2

class EnrichmentPlugin : i_2 {
    override val type: h_2 = h_2.Enrichment

    override fun b(amplitude: c_2) {
    }

    override fun c(amplitude: c_2) {
        super.c(amplitude)
    }

    override fun a(event: hh.a_2): hh.a_2 {
        return event
    }
}
