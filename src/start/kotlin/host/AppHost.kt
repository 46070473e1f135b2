/*
 * Drives the app under Robolectric. It starts the welfare server, points the API and sign-in at
 * it, starts screens from the intents the app itself sends, and runs the main looper until server
 * answers are handled. startServer must come before any screen opens, because loading reads
 * WelfareApi.baseUrl and LoginHelper.token. Answers arrive on other threads and are applied only
 * when the main thread runs, so any step that makes a request is followed by settle or waitFor.
 */
package host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dalsalor.yiyuan.main.welfare.activity.CommitWelfareActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shared.lib.core.mvp.welfare.model.WelfareApi
import shared.lib.core.util.LoginHelper
import stubs.server.WelfareServer

/**
 * Runs the app as Android would, with Robolectric as the host: the welfare server stand-in on a
 * free localhost port, the app pointed at it and signed in, screens started from the intents that
 * the app itself sends.
 */
object AppHost {

    /** Starts a fresh welfare server stand-in, points the app at it and signs in as its user. */
    fun startServer(): WelfareServer {
        val server = WelfareServer()
        // The address that start returns becomes the API base, so every request the app makes goes
        // to this server.
        WelfareApi.baseUrl = server.start()
        LoginHelper.token = server.token
        return server
    }

    /** Opens the welfare form the way another screen does, and lets it load. */
    fun openForm(welfareId: Int): CommitWelfareActivity {
        // A plain activity that has been set up acts as the caller, and Robolectric records what
        // it starts instead of starting it.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommitWelfareActivity.openWelfareApply(caller, welfareId)
        // The form is built from the very intent that openWelfareApply sent.
        return launch(shadowOf(caller).nextStartedActivity)
    }

    /** Starts the screen that [intent] names and lets it load. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        // The intent must name its component; an implicit intent fails on the !!.
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup takes the screen through create, start and resume, and settle then waits for the
        // requests it made while loading.
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** Runs the main thread until every request to the server has been answered and handled. */
    fun settle() = waitFor("the welfare server's answers") {
        // Both conditions are checked, since an answer may still be queued for the main thread
        // after its call ends, and an idle looper says nothing about calls still in flight.
        WelfareApi.client.dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle
    }

    /** Runs the main thread until [done], while answers and images arrive on other threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Gives up after 10 seconds of wall time.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            looper.idle()
            if (done()) return
            // The short sleep lets other threads deliver their work before the next pass.
            Thread.sleep(5)
        }
        // error throws an IllegalStateException that names what was awaited.
        error("Timed out waiting for $what")
    }
}
