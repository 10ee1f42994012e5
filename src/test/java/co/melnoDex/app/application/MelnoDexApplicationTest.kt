/*
 * Checks that Robolectric builds the manifest's application class and that its start-up registers
 * it with ContentBinding, records one analytics event and starts Koin.
 */
package co.melnoDex.app.application

import hs.ContentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MelnoDexApplicationTest {
    /** Koin is global in the test sandbox: each test's Application starts it again. */
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun applicationFromTheManifestStartsItsSdksAndKoin() {
        val application = RuntimeEnvironment.getApplication()

        assertEquals(MelnoDexApplication::class.java, application.javaClass)
        assertSame(application, ContentBinding.instance!!.application)
        // The events list has to hold exactly this one entry, so any other event logged at
        // start-up fails the test.
        assertEquals(listOf("Start Application"), MelnoDexApplication.analytics!!.events)
        // Koin's get throws if no Koin was started, so reaching this line shows that it was.
        KoinContextHandler.get()
    }
}
