/*
 * Runs one app start as a JUnit test under Robolectric. It starts the server, opens the form for
 * the requested welfare id, prints every visible text and the latest toast, and writes a PNG
 * screenshot under target. Native graphics mode and the fixed 400 by 860 dp xhdpi screen let
 * drawing produce real pixels at a known size.
 */
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command: opens the welfare form for -DwelfareId (default: the stand-in's first
 * activity), prints what it shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = AppHost.startServer()
        // A missing or non-numeric property falls back to the server's first activity.
        val welfareId = System.getProperty("welfareId")?.toIntOrNull() ?: server.firstWelfareId
        val form = AppHost.openForm(welfareId)
        // Only a loaded activity has an icon to wait for; without this check waitFor would run its
        // full 10 seconds and then fail.
        if (form.rebateInfoResult != null) {
            AppHost.waitFor("the game icon") { form.mBinding.welfareGameLayout.gameIcon.drawable != null }
        }
        val root = form.window.decorView
        println("======== 福利申请 welfareId=$welfareId ========")
        texts(root).forEach(::println)
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        // xhdpi is two pixels per dp, so the 400 dp screen gives a bitmap 800 px wide.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/welfare-form-$welfareId.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        server.stop()
    }

    /** The texts of the visible views, an input as [its text or hint]. */
    private fun texts(view: View): List<String> = when {
        // A view that is not shown drops its whole subtree.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // EditText is tested before TextView because it is one; an empty field with hint X prints
        // as [X].
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
