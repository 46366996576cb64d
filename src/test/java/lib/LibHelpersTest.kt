/*
 * Covers the shared helpers: argument and index checks with their message formatting, colour
 * lightness, US date formats, the main-thread Rx scheduler, SafeLazy, the gRPC header interceptor,
 * the initializer-based ViewModel factory and the saved-video loader. Each test builds its own
 * inputs, using fakes where a framework piece is needed. One fake is a gRPC channel that records
 * the headers of a started call. The other is MediaProvider, a content provider that records the
 * query it receives and returns fixed rows. The Robolectric main looper is stepped by hand, so
 * scheduled work runs only when the test advances it.
 */
package lib

import app.ads.AdsUtils
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.SafeLazy
import app.media.InstaVideo
import app.viewmodel.InitializerViewModelFactory
import app.viewmodel.MutableCreationExtras
import app.viewmodel.ViewModelInitializer
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptors
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduler.HandlerScheduler

@RunWith(RobolectricTestRunner::class)
class LibHelpersTest {

    /**
     * assertThrows also accepts subclasses of RuntimeException, so this one helper serves every
     * check below and returns just the message.
     */
    private fun msg(block: () -> Unit) = assertThrows(RuntimeException::class.java) { block() }.message

    @Test
    fun checksThrowWithLenientlyFormattedMessages() {
        // An index equal to the size is out of range for an element.
        assertEquals("index (3) must be less than size (3)", msg { AdsUtils.checkElementIndex(3, 3) })
        assertEquals("negative size: -1", msg { AdsUtils.checkElementIndex(0, -1) })
        // For a position, an index equal to the size is allowed, so this returns without throwing.
        AdsUtils.checkPositionIndex(3, 3)
        assertEquals("index (4) must not be greater than size (3)", msg { AdsUtils.checkPositionIndex(4, 3) })
        // A start of 2 after an end of 1 fails even though both lie within the size of 5.
        assertEquals("end index (1) must not be less than start index (2)", msg { AdsUtils.checkPositionIndexes(2, 1, 5) })
        // Extra arguments are appended in brackets, missing ones leave %s in place.
        assertEquals("no placeholder [7]", msg { AdsUtils.checkArgument(7, "no placeholder", false) })
        assertEquals("a and %s", msg { AdsUtils.checkArgument("a", "%s and %s", false) })
        assertEquals("channel", msg { AdsUtils.checkNotNull(null, "channel") })
    }

    @Test
    fun colourAndDateHelpers() {
        assertTrue(AdsUtils.isColorLight(Color.WHITE))
        // Mid grey at 128 falls on the dark side, and transparent, with every channel zero, does
        // not count as light either.
        assertFalse(AdsUtils.isColorLight(Color.rgb(128, 128, 128)))
        assertFalse(AdsUtils.isColorLight(Color.TRANSPARENT))
        // The styles follow java.text.DateFormat (0 FULL, 1 LONG, 2 MEDIUM, 3 SHORT), so (2, 3) is
        // a medium date with a short time.
        assertEquals("MMM d, yyyy h:mm a", AdsUtils.getUsDateTimeFormat(2, 3).toPattern())
        assertEquals("EEEE, MMMM d, yyyy h:mm:ss a z", AdsUtils.getUsDateTimeFormat(0, 0).toPattern())
        // 4 is outside those styles, and it is the time style that is rejected here.
        assertEquals("Unknown DateFormat style: 4", msg { AdsUtils.getUsDateTimeFormat(1, 4) })
    }

    @Test
    fun mainThreadSchedulerHonoursDelayDisposalAndErrors() {
        val errors = ArrayList<Throwable>()
        // Collects errors from scheduled tasks; the throwing task below shows they end up here.
        RxJavaPlugins.setErrorHandler { errors += it }
        val looper = shadowOf(Looper.getMainLooper())
        val scheduler = HandlerScheduler(Handler(Looper.getMainLooper()))
        val ran = ArrayList<String>()
        val worker = scheduler.createWorker()
        // Three tasks are scheduled at 100 ms, 50 ms and 0 ms. idle runs only the one due now, and
        // that one throws.
        worker.schedule({ ran += "late" }, 100, MILLISECONDS)
        val direct = scheduler.scheduleDirect({ ran += "direct" }, 50, MILLISECONDS)
        scheduler.scheduleDirect({ throw IllegalStateException("boom") }, 0, MILLISECONDS)
        looper.idle()
        // Neither delayed task has run yet.
        assertEquals(emptyList<String>(), ran)
        assertEquals("boom", errors.single().message)
        // Disposing the 50 ms task before its time cancels it, so advancing by 100 ms runs only
        // the late task.
        direct.dispose()
        assertTrue(direct.isDisposed)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(listOf("late"), ran)
        worker.schedule({ ran += "queued" }, 10, MILLISECONDS)
        // Disposing the worker cancels its queued 10 ms task. Any schedule on the worker
        // afterwards returns an already disposed handle and never runs.
        worker.dispose()
        assertTrue(worker.isDisposed)
        assertTrue(worker.schedule { ran += "after" }.isDisposed)
        looper.idleFor(Duration.ofMillis(10))
        assertEquals(listOf("late"), ran)
        // Puts back the default global error handler for other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun safeLazyInitialisesOnceAcrossThreadsAndRetriesAfterFailure() {
        val calls = AtomicInteger()
        // The 20 ms sleep keeps the first initialiser busy while the other threads ask, so a
        // second run would show up in calls.
        val lazy = SafeLazy { calls.incrementAndGet(); Thread.sleep(20); "v" }
        // Reading toString does not trigger initialisation.
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        val pool = Executors.newFixedThreadPool(8)
        val results = (1..8).map { pool.submit(Callable { lazy.value }) }.map { it.get() }
        pool.shutdown()
        assertEquals(List(8) { "v" }, results)
        // Eight concurrent reads led to one initialiser call.
        assertEquals(1, calls.get())
        var first = true
        val retry = SafeLazy { if (first) { first = false; error("fail") }; 1 }
        // A failed initialiser is not cached: the next read runs it again and succeeds.
        assertThrows(IllegalStateException::class.java) { retry.value }
        assertEquals(1, retry.value)
    }

    @Test
    fun headerInterceptorMergesExtraHeadersIntoEachCall() {
        fun key(name: String) = Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER)
        var sent: Metadata? = null
        // Records the headers passed to start; nothing is sent anywhere.
        val channel = object : Channel() {
            override fun authority() = "test"
            override fun <Q, R> newCall(m: MethodDescriptor<Q, R>, o: CallOptions) = object : ClientCall<Q, R>() {
                override fun start(listener: Listener<R>, headers: Metadata) { sent = headers }
                override fun request(n: Int) {}
                override fun cancel(message: String?, cause: Throwable?) {}
                override fun halfClose() {}
                override fun sendMessage(message: Q) {}
            }
        }
        // A plain string marshaller, needed only because a MethodDescriptor cannot be built
        // without one.
        val text = object : MethodDescriptor.Marshaller<String> {
            override fun stream(value: String) = value.byteInputStream()
            override fun parse(stream: java.io.InputStream) = stream.reader().readText()
        }
        val method = MethodDescriptor.newBuilder(text, text).setType(MethodDescriptor.MethodType.UNARY)
            .setFullMethodName("svc/Get").build()
        val extra = Metadata().apply { put(key("api-key"), "k1") }
        val headers = Metadata().apply { put(key("trace"), "t1") }
        // The call starts with its own trace header while the interceptor holds api-key. Both must
        // arrive, so the extra headers are merged in rather than replacing the caller's.
        ClientInterceptors.intercept(channel, nb.HeaderAttachingClientInterceptor(extra)).newCall(method, CallOptions.DEFAULT)
            .start(object : ClientCall.Listener<String>() {}, headers)
        assertEquals("k1", sent!!.get(key("api-key")))
        assertEquals("t1", sent!!.get(key("trace")))
    }

    /**
     * Carries a value read from the creation extras, so the test can see which extras were used.
     */
    class Vm(val tag: String) : ViewModel()

    @Test
    fun initializerFactoryBuildsOnlyKnownClassesFromExtras() {
        val key = object : CreationExtras.Key<String> {}
        val seed = androidx.lifecycle.viewmodel.MutableCreationExtras().apply { set(key, "seeded") }
        /**
         * Only Vm has an initializer, and it reads key from the extras it is given.
         */
        val factory = InitializerViewModelFactory(ViewModelInitializer(Vm::class.java) { Vm(this[key]!!) })
        /**
         * The seeded extras pass through the wrapper and the factory to the initializer.
         */
        assertEquals("seeded", factory.create(Vm::class.java, MutableCreationExtras(seed).extras).tag)
        assertEquals("No initializer set for given class " + ViewModel::class.java.name,
            msg { factory.create(ViewModel::class.java, CreationExtras.Empty) })
        /**
         * The overload without extras is not supported at all.
         */
        assertThrows(UnsupportedOperationException::class.java) { factory.create(Vm::class.java) }
    }

    /**
     * Ignores the selection and returns every row, while recording the selection followed by its
     * arguments. That way the path filter is checked through query, and the existence filter shows
     * in the result.
     */
    class MediaProvider : ContentProvider() {
        var query: List<Any?> = emptyList()
        val rows = ArrayList<Array<Any?>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { query = listOf(selection) + args!!; rows.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun loadSavedVideosKeepsExistingFilesWithFallbacks() {
        val provider = Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        // The temp file sits outside the saver folder, which does not matter here because the fake
        // returns rows regardless of the selection.
        val file = File.createTempFile("clip", ".mp4")
        // Columns: name, size, id, album, path, added, duration, bucket id, added.
        provider.rows += arrayOf<Any?>(null, "12", "7", null, file.path, 1700L, "3000", "b", 1700L)
        // The second row's file does not exist, so the loader drops it.
        provider.rows += arrayOf<Any?>("gone", "1", "8", "x", "/nope/Download/Insta Saver/g.mp4", 1L, null, "b", 1L)
        val videos = AdsUtils.loadSavedVideos(RuntimeEnvironment.getApplication())
        assertEquals(listOf("_data like?", "%/Download/Insta Saver/%"), provider.query)
        // A null name becomes Unknown, a null album becomes Internal Storage, the duration string
        // 3000 becomes a number, and the uri is built from the file path.
        assertEquals(listOf(InstaVideo("7", "Unknown", 3000, "Internal Storage", "12", file.path,
            Uri.fromFile(file), 1700)), videos)
    }
}
