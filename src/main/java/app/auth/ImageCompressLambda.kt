/*
 * Configures each Compressor.compress call it is passed to by setting the output quality to 70.
 */
package app.auth

import id.zelory.compressor.Compression
import id.zelory.compressor.constraint.quality

object ImageCompressLambda : (Compression) -> Unit {
    override fun invoke(p1: Compression) {
        with(p1) {
            quality(70)
        }
    }
}
