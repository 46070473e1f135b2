/*
 * Checks the screenshot section of the period activity 102. The add tile asks for storage before
 * the gallery opens, picked pictures upload and can be deleted or viewed full screen, and a file
 * that is not a picture is refused. The gallery never really shows: the tests click the add tile,
 * take the started intent and answer it with a PictureSelector result. The adapter's data list is
 * the state the tests read: one entry per tile, "uploading" while a file is sent, and an empty
 * entry for the add tile.
 */
package welfare

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemWelfareAddImgBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.welfare.activity.CommitWelfareActivity
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareImgAdapter
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Base64

/** Screenshots. */
class ScreenshotsTest : WelfareAppTest() {
    private lateinit var form: CommitWelfareActivity

    @Before
    fun openForm() {
        form = AppHost.openForm(102)
    }

    @Test
    fun addTileAsksForStorageBeforeTheGalleryOpens() {
        // With no pictures, tile 0 is the add tile; without the grant, clicking it asks for
        // READ_MEDIA_IMAGES and starts the app's storage request first.
        tile(0).badgeImage.performClick()
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(form).lastRequestedPermission.requestedPermissions[0])
        assertEquals(FlavorsUtil.REQUEST_STORAGE, shadowOf(form).nextStartedActivityForResult.requestCode)

        val gallery = openGallery()
        // Once the permission is granted, the selector's activity is started for a result.
        assertEquals(188, gallery.requestCode)
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", gallery.intent.component!!.className)
    }

    @Test
    fun pickedImagesUploadThenCanBeDeletedAndOpened() {
        pick(image("a.png"), image("b.png"))
        // Each picked file holds an uploading entry until its answer arrives, and the add tile
        // stays last.
        assertEquals(listOf("uploading", "uploading", ""), urls())
        AppHost.settle()
        val uploaded = urls()
        assertEquals(3, uploaded.size)
        // Uploaded files come back under the server's files/ path with a prefix before the
        // underscore, so files/x_a.png becomes a.png.
        assertEquals(listOf("a.png", "b.png"), uploaded.take(2).map { it.removePrefix("${server.url}files/").substringAfter('_') })
        assertEquals("", uploaded[2])
        // An uploaded tile shows its delete corner in place of the add badge.
        assertEquals(View.VISIBLE, tile(0).cornerImage.visibility)
        assertEquals(View.GONE, tile(0).badgeImage.visibility)
        assertEquals(View.VISIBLE, tile(2).badgeImage.visibility)

        tile(0).cornerImage.performClick()
        // Deleting the first tile removes its URL and moves the rest forward.
        assertEquals(listOf(uploaded[1], ""), urls())

        tile(0).roundImage.performClick()
        val reader = shadowOf(form).nextStartedActivity
        assertEquals(ImageReaderActivity::class.java.name, reader.component!!.className)
        assertEquals(0, reader.getIntExtra("position", -1))
        // The reader gets the tapped position and only the real URLs, without the add tile's empty
        // entry.
        assertEquals(arrayListOf(uploaded[1]), reader.getStringArrayListExtra("urls"))
        val shown = AppHost.launch<ImageReaderActivity>(reader).findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        // Glide loads off the main thread, so the test waits for the drawable.
        AppHost.waitFor("the image") { shown.drawable != null }
        assertNotNull(shown.drawable)
    }

    @Test
    fun aFileThatIsNoImageIsRefusedAndItsTileRemoved() {
        val text = File(form.cacheDir, "note.txt").apply { writeText("not an image") }
        pick(text)
        AppHost.settle()
        // After the refusal the tile is gone, leaving only the add entry.
        assertEquals("图片格式不支持", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(""), urls())
    }

    private fun adapter() = form.mBinding.recyclerView.adapter as WelfareImgAdapter

    /**
     * A copy, so a list read earlier is not changed by later updates.
     */
    private fun urls() = adapter().data.toList()

    @Suppress("UNCHECKED_CAST")
    private fun tile(position: Int): ItemWelfareAddImgBinding {
        // Lets the list's pending layout run, so that a holder exists at that position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val holder = form.mBinding.recyclerView.findViewHolderForAdapterPosition(position)
        return (holder as MVVMBaseViewHolder<ItemWelfareAddImgBinding>).binding
    }

    /**
     * Writes the bytes decoded from the Base64 text into the cache directory.
     */
    private fun image(name: String) = File(form.cacheDir, name).apply {
        // a red 2 x 2 PNG
        writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg=="))
    }

    private fun openGallery(): org.robolectric.shadows.ShadowActivity.IntentForResult {
        // Granting first makes the add tile open the gallery at once instead of asking for
        // storage.
        shadowOf(form.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // PictureSelector ignores a click within 600 ms of its last one, kept across tests
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Runs a second of looper time so that pending work is done before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The add tile is always the last entry.
        tile(adapter().data.size - 1).badgeImage.performClick()
        return shadowOf(form).nextStartedActivityForResult
    }

    private fun pick(vararg files: File) {
        val gallery = openGallery()
        // Each pick carries only its file path.
        val picked = files.mapTo(ArrayList()) { file -> LocalMedia.create().apply { realPath = file.path } }
        // Delivers the picks as the selector's RESULT_OK answer to the request the click made.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked))
    }
}
