/*
 * Records uncaught exceptions as crash reports and queues them in a persistent JSON array cache
 * for later use. installHandler puts handleUncaught in front of whatever default handler was
 * already set; handleUncaught calls buildReport, turns the report into a payload through
 * CrashPayloadBuilder, appends it to the cached array while holding lock, and then hands the crash
 * to the earlier handler. buildReport keeps a report only when some stack frame in the cause chain
 * matches the app's package prefix, then adds release, module versions, user, thread, OS, device
 * and app details. appContext must be set before any crash is handled, because several steps
 * dereference it with !!.
 */
package com.payu.crashlogger

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils

import com.payu.crashlogger.cache.CacheHolder
import com.payu.crashlogger.request.AppInfo
import com.payu.crashlogger.request.Contexts
import com.payu.crashlogger.request.CrashReport
import com.payu.crashlogger.request.DeviceInfo
import com.payu.crashlogger.request.ExceptionChain
import com.payu.crashlogger.request.ExceptionValue
import com.payu.crashlogger.request.ExtraData
import com.payu.crashlogger.request.LibraryInfo
import com.payu.crashlogger.request.OsInfo
import com.payu.crashlogger.request.ReportId
import com.payu.crashlogger.request.ThreadDump
import com.payu.crashlogger.request.ThreadInfo
import com.payu.crashlogger.request.User

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.json.JSONArray

object CrashLogger {

    // ANDROID_ID value that is treated as absent
    private const val ANDROID_ID_DUMMY = "9774d56d682e549c"

    /**
     * Coroutines started in scope run on the IO dispatcher, and any failure they do not handle
     * goes to this handler, which only logs it.
     */
    private val exceptionHandler = CoroutineErrorHandler()
    private val scope = CoroutineScope(Dispatchers.IO + exceptionHandler)
    /**
     * Overwritten by every successful buildReport with the contexts of the latest report.
     */
    private var lastRequest: Contexts? = null

    /**
     * Must be assigned before the handler fires or buildReport is called; buildReport and
     * handleUncaught throw a NullPointerException through !! while it is null.
     */
    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null


    /**
     * Maps a package name to the version name read from its BuildConfig. It lives as long as the
     * process, so each package found in a crash is looked up only once, unless the lookup returned
     * an empty string, which is not stored.
     */
    private var debugIds = hashMapOf<String, String>()
    var reportQueue = JSONArray()
    /**
     * Serialises the load, append and save of the cached array, so two threads crashing together
     * cannot each save a copy that drops the other's entry.
     */
    val lock = ReentrantLock()


    /**
     * Each call wraps whichever default handler is current, so calling it twice makes every crash
     * pass through handleUncaught twice and be queued twice.
     */
    fun installHandler() {
        val delegate = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handleUncaught(delegate, thread, throwable)
        }
    }


    /**
     * Both branches end by forwarding to the handler that was installed before, so saving a report
     * never swallows the crash; a null report only skips the caching.
     */
    private fun handleUncaught(
        delegate: Thread.UncaughtExceptionHandler?,
        thread: Thread,
        throwable: Throwable
    ) {
        CrashPayloadBuilder.logLongMessage(thread.name)
        val report = buildReport(throwable)

        if (report != null) {
            val payload =
                CrashPayloadBuilder.toJsonPayload(report)
            // The lock is released in finally before the delegate is called, so a failing load or
            // save cannot leave it held.
            lock.lock()
            try {
                val savedCache = CacheHolder.accessor.forContext(appContext!!).load()
                savedCache.put(payload)
                CrashPayloadBuilder.logLongMessage("SharedPreference After saving JSON Array ${savedCache.length()}")
                CacheHolder.accessor.forContext(appContext!!).save(savedCache)
            } finally {
                lock.unlock()
            }
            delegate?.uncaughtException(thread, throwable)
        } else {
            delegate?.uncaughtException(thread, throwable)
        }
    }


    /**
     * Builds a report for [throwable], or returns null when none of its frames belong to the app.
     */
    fun buildReport(throwable: Throwable): CrashReport? {
        // The deque keeps the chain in order, with the thrown exception first and its deepest
        // cause last.
        val exceptions = ArrayDeque<ExceptionValue>()
        val seen = HashSet<Throwable>()
        var current: Throwable? = throwable
        // seen.add returns false for a throwable already visited, so a cause chain that loops back
        // on itself ends the walk instead of spinning forever.
        while (current != null && seen.add(current)) {
            // Every other exception is tagged with the thread running this code, which is the
            // crashing thread when called from the handler.
            val thread: Thread? = if (current is CrashMarkerException) {
                // a marker exception has no thread to report
                null
            } else {
                Thread.currentThread()
            }
            val exception = CrashPayloadBuilder.createExceptionValue(current, thread)
            exceptions.add(exception)
            current = current.cause
        }
        val exceptionChain = ExceptionChain(ArrayList(exceptions))


        val report = CrashReport().apply {
            exception = exceptionChain
        }

        // Stays false unless at least one frame in the whole chain matches the app's package
        // prefix; in that case the method returns null below.
        var hasAppPackage = false
        for (exception in exceptionChain.values) {
            val frames = exception.stacktrace?.frames ?: continue
            for (i in frames.indices) {
                if (CrashPayloadBuilder.matchesPackagePrefix(appContext!!, frames[i].module)) {
                    hasAppPackage = true
                    frames[i].apply {
                        val frame = this
                        CrashPayloadBuilder.logLongMessage("Module Name ${frame.module}")
                    }
                    frames[i].module?.let {
                        frames[i].packageName = CrashPayloadBuilder.truncatePackageName(it)
                    }
                    // Only the first matching frame sets appPackage and release, because
                    // afterwards release is no longer empty; for a package com.example.app the
                    // release becomes "com.example.app@" followed by the version name of
                    // com.example.app.BuildConfig.
                    if (report.release!!.isEmpty()){
                        report.appPackage = frames[i].packageName
                        report.release = "${frames[i].packageName}@${CrashPayloadBuilder.getVersionName(frames[i].packageName + ".BuildConfig")}"
                    }
                    frames[i].packageName?.let {
                        if (!debugIds.containsKey(it)) {
                            val debugId = CrashPayloadBuilder.getVersionName("$it.BuildConfig")
                            CrashPayloadBuilder.logLongMessage("package $it$debugId")
                            if (!TextUtils.isEmpty(debugId)) {
                                debugIds[it] = debugId
                            }
                        }
                    }

                    // The uuid comes from an application meta-data key that ends in the frame's
                    // package name. A missing key yields "", and any exception also yields "".
                    // Missing meta-data leaves uuid null, so the next matching frame tries again.
                    if (report.uuid == null) {
                        val packageName = appContext?.packageName
                        report.uuid = try {
                            appContext?.packageManager?.getApplicationInfo(
                                packageName.toString(),
                                PackageManager.GET_META_DATA
                            )?.metaData?.getString(
                                "io.sentry.uuid.${frames[i].packageName}",
                                ""
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            CrashPayloadBuilder.logLongMessage("${e.message}")
                            ""
                        } catch (e: Exception) {
                            CrashPayloadBuilder.logLongMessage("${CrashPayloadBuilder::class.java.canonicalName}Exception ${e.message}")
                            ""
                        }
                    }
                }
            }
        }

        if (!hasAppPackage) {
            return null
        }
        // The Z pattern writes the zone offset without a colon, for example +0530, and no locale
        // is given, so the default locale formats the digits.
        val style = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val millisBeforeReboot = System.currentTimeMillis()
        val reportTimestamp = style.format(Timestamp(millisBeforeReboot))

        val user = User().apply {
            val id = Settings.Secure.getString(
                appContext?.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // An id that is null, empty or equal to ANDROID_ID_DUMMY in any letter case is stored
            // as null rather than as an identifier.
            androidId = if (id.isNullOrEmpty() || id.lowercase(Locale.ROOT)
                    .contentEquals(ANDROID_ID_DUMMY)
            ) {
                null
            } else {
                id
            }
        }

        val threadDump = ThreadDump()

        // The snapshot is a fresh map, so the current thread can be added when it is missing,
        // which makes sure the dump always lists it. Only thread details are kept, not the stacks
        // themselves.
        val stacks = Thread.getAllStackTraces()
        val currentThread = Thread.currentThread()
        var threadInfoList: ArrayList<ThreadInfo>? = null
        // When no stacks are returned, threadDump.values stays null rather than becoming an empty
        // list.
        if (stacks.isNotEmpty()) {
            threadInfoList = ArrayList()
            if (!stacks.containsKey(currentThread)) {
                val stack = currentThread.stackTrace
                stacks.put(currentThread, stack)
            }
            for (entry in stacks.entries) {
                val thread = entry.key
                val stack = entry.value
                val ti = ThreadInfo().apply {
                    name = thread.name
                    priority = thread.priority
                    id = thread.id
                    daemon = thread.isDaemon
                    state = thread.state.name
                    this.current = thread === currentThread
                    // A thread is marked main when its id equals the id of the main Looper's
                    // thread.
                    main = Looper.getMainLooper().thread.id == thread.id
                }
                threadInfoList.add(ti)
            }

        }
        threadDump.values = threadInfoList

        val osInfo = OsInfo(
            Build.FINGERPRINT,
            System.getProperty("os.version")!!,
            "Android",
            Build.VERSION.SDK_INT.toString()
        )
        val context = appContext!!
        val architectures = ArrayList<String>()
        architectures.add(System.getProperty("os.arch")!!)
        // Ends up null when the activity service is missing or the query throws, and then the
        // three memory fields below stay unset.
        var memInfo: ActivityManager.MemoryInfo? = null
        try {
            val manager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            memInfo = ActivityManager.MemoryInfo()
            if (manager != null) {
                manager.getMemoryInfo(memInfo)
            } else {
                memInfo = null
            }
        } catch (e: Throwable) {
            memInfo = null
        }

        val deviceInfo = DeviceInfo().apply {
            // Boot time is the wall clock minus the time since boot, in milliseconds: with a wall
            // clock of 1,000,000 and an elapsed time of 400,000, the value is "600000".
            bootTime = (System.currentTimeMillis() - SystemClock.elapsedRealtime()).toString()
            brand = Build.BRAND
            val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // Registering a null receiver for this sticky broadcast returns the last battery
            // intent without registering anything. A missing EXTRA_PLUGGED gives -1, which counts
            // as not charging.
            val intent = context.registerReceiver(null, filter)!!
            val chargePlug: Int = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            val isCharging =
                chargePlug == BatteryManager.BATTERY_PLUGGED_AC || chargePlug == BatteryManager.BATTERY_PLUGGED_USB || chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS
            charging = isCharging
            val connectivityService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            // Cellular is checked before Wi‑Fi, so a network that reports both transports is
            // recorded as "mobile". No active network, or any other transport, gives "".
            connectionType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val cm = connectivityService as ConnectivityManager
                    run {
                        val network = cm.activeNetwork
                        val capabilities = cm.getNetworkCapabilities(network)
                        if (capabilities == null) ""
                        else when {
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                            else -> ""
                        }
                    }
                } else {
                    val cm = connectivityService as ConnectivityManager
                    val activeNetInfo = cm.activeNetworkInfo
                    when (activeNetInfo?.type) {
                        ConnectivityManager.TYPE_MOBILE -> "mobile"
                        ConnectivityManager.TYPE_WIFI -> "wifi"
                        ConnectivityManager.TYPE_ETHERNET -> "ethernet"
                        else -> ""
                    }
                }
            if (memInfo != null) {
                memorySize = memInfo.totalMem
                freeMemory = memInfo.availMem
                lowMemory = memInfo.lowMemory
            }
            val id = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            androidId = if (id.isNullOrEmpty() || id.lowercase(Locale.ROOT)
                    .contentEquals(ANDROID_ID_DUMMY)
            ) {
                null
            } else {
                id
            }

            language = Locale.getDefault().displayLanguage
            manufacturer = Build.MANUFACTURER
            model = Build.MODEL
            modelId = Build.ID
            name = Settings.Global.getString(
                context.contentResolver,
                Settings.Global.DEVICE_NAME
            )
        }

        // If the package lookup fails, or versionName is null, the version stays "0.0"; the build
        // number stays 0 only when the lookup fails.
        var appVersion = "0.0"
        var appBuildVersion = 0
        try {
            with(context.packageManager.getPackageInfo(context.packageName, 0)) {
                appVersion = versionName ?: appVersion
                appBuildVersion = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val packageName = context.packageName!!

        deviceInfo.apply {
            val appInfo =
                AppInfo(appBuildVersion.toString(), packageName, appVersion)
            // lastRequest gets the same Contexts object that is attached to the report.
            val reportContexts = Contexts(appInfo, deviceInfo, osInfo)
            lastRequest = reportContexts

            report.apply {
                contexts = reportContexts
                val extraData = ExtraData()
                extraData.moduleVersions = debugIds
                report.extra = extraData
                report.threads = threadDump
                report.timestamp = reportTimestamp
                report.user = user
                CrashPayloadBuilder.logLongMessage("Release final ${report.release}")
                report.eventId = ReportId(null).toString()
                report.platform = "java"
                report.level = "fatal"
                val libraryInfo = LibraryInfo()
                try {
                    libraryInfo.version = "1.1.4"
                    libraryInfo.name = "com.payu.crashlogger"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                sdk = libraryInfo

            }


        }
        return report
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so scope's coroutines deliver their
     * unhandled failures to handleException.
     */
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashPayloadBuilder.logLongMessage(exception.message!!)
        }
    }
}
