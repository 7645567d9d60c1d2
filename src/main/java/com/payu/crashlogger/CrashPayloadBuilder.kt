/*
 * Turns a CrashReport into a nested JSON crash event and provides the helpers around it: building
 * ExceptionValue entries from a Throwable, reading package prefixes from manifest metadata,
 * reflective version lookup and chunked verbose logging. createExceptionValue records frames in
 * Throwable order, and toJsonPayload later reverses them while serializing. matchesPackagePrefix
 * calls getSentryPackagePrefixes on every call, so the metadata is read again each time. The
 * object keeps no state between calls.
 */
package com.payu.crashlogger

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.payu.crashlogger.request.CrashReport
import com.payu.crashlogger.request.ExceptionValue
import com.payu.crashlogger.request.Frame
import com.payu.crashlogger.request.Stacktrace
import org.json.JSONArray
import org.json.JSONObject

object CrashPayloadBuilder {

    /**
     * Copies the report's fields one by one into fresh JSONObjects and attaches each sub-object to
     * the root under its own key. org.json's put removes or omits a key whose value is null, so
     * any missing report field simply leaves its key out of the output.
     */
    fun toJsonPayload(report: CrashReport): JSONObject {
        val jsonObject = JSONObject()
        val jsonUser = JSONObject()
        val jsonContexts = JSONObject()
        val jsonApp = JSONObject()
        val jsonOS = JSONObject()
        val jsonDevice = JSONObject()
        val jsonThreads = JSONObject()
        val jsonException = JSONObject()
        val jsonSdk = JSONObject()
        val jsonDebugMeta = JSONObject()

        val contexts = report.contexts
        val devices = contexts?.device
        val os = contexts?.os
        val app = contexts?.app

        jsonDevice.apply {
            // Because the value is null, battery_level never appears in the device object.
            put("battery_level", null)
            put("boot_time", devices?.bootTime)
            put("brand", devices?.brand)
            put("charging", devices?.charging)
            put("connection_type", devices?.connectionType)
            put("free_memory", devices?.freeMemory)
            put("id", devices?.androidId)
            put("language", devices?.language)
            put("low_memory", devices?.lowMemory)
            put("manufacturer", devices?.manufacturer)
            put("memory_size", devices?.memorySize)
            put("model", devices?.model)
            put("model_id", devices?.modelId)
            put("name", devices?.name)
        }

        jsonApp.apply {
            put("app_build", app?.build)
            put("app_identifier", app?.packageName)
            put("app_version", app?.version)
        }

        jsonOS.apply {
            put("build", os?.build)
            put("kernel_version", os?.kernelVersion)
            put("name", os?.name)
            put("version", os?.version)
        }

        jsonContexts.apply {
            put("app", jsonApp)
            put("device", jsonDevice)
            put("os", jsonOS)
        }

        jsonUser.apply {
            put("id", report.user?.androidId)
        }

        jsonObject.apply {
            put("event_id", report.eventId)
            put("timestamp", report.timestamp)
            put("release", report.release)
            put("level", report.level)
            put("platform", report.platform)
        }

        jsonSdk.apply {
            put("version", report.sdk?.version)
            put("name", report.sdk?.name)
        }

        jsonObject.apply {
            put("sdk", jsonSdk)
            put("user", jsonUser)
            put("contexts", jsonContexts)
        }

        // extra and moduleVersions must both be non-null, or this throws NullPointerException. The
        // tags start from the module-version entries. The four keys below then overwrite any
        // entries with the same names. When app is null, the last tag becomes "null@null" through
        // the string template.
        val jsonTags = JSONObject(report.extra?.moduleVersions!!)
        jsonTags.apply {
            put("source.sdk", report.sourceSdk)
            put("source.sdk.version", report.release)
            put("merchant.package", app?.packageName)
            put("merchant.package.version", "${app?.packageName}@${app?.version}")
        }
        jsonObject.put("tags", jsonTags)

        val threads = report.threads?.values
        val jsonThreadArray = JSONArray()
        // threads must be non-null. Only the map's values are serialized, so the keys are dropped
        // and the array follows the map's iteration order.
        threads!!.forEach { threadInfo ->
            val jsonThread = JSONObject().apply {
                put("crashed", threadInfo.crashed)
                put("current", threadInfo.current)
                put("daemon", threadInfo.daemon)
                put("id", threadInfo.id)
                put("name", threadInfo.name)
                put("priority", threadInfo.priority)
                put("state", threadInfo.state)
            }
            jsonThreadArray.put(jsonThread)
        }

        jsonThreads.apply {
            put("values", jsonThreadArray)
        }

        jsonObject.apply {
            put("threads", jsonThreads)
        }

        val exceptionValues = report.exception?.values
        val jsonExceptionArray = JSONArray()
        // exception must have non-null values. Each entry gets a stacktrace object, even when that
        // object holds no frames.
        exceptionValues!!.forEach { exceptionValue ->
            val jsonValueObj = JSONObject().apply {
                put("module", exceptionValue.module)
                put("value", exceptionValue.value)
                put("thread_id", exceptionValue.threadId)
                put("type", exceptionValue.type)
            }

            val jsonStacktrace = JSONObject()
            val jsonFramesArray = JSONArray()

            // Throwable stack traces list the innermost call first, so reversing puts the
            // outermost call first and the crashing frame last. When frames is null, which
            // createExceptionValue produces for an exception with no stack trace, no frames are added.
            exceptionValue.stacktrace?.frames?.reversed()?.forEach { frame ->
                val jsonFrames = JSONObject().apply {
                    put("native", frame.native)
                    put("filename", frame.filename)
                    put("function", frame.function)
                    put("in_app", frame.inApp)
                    put("lineno", frame.lineno)
                    put("module", frame.module)
                }
                jsonFramesArray.put(jsonFrames)
            }

            // frames is always present, and it is an empty array when the exception had no stack
            // trace.
            jsonStacktrace.put("frames", jsonFramesArray)
            jsonValueObj.apply {
                put("stacktrace", jsonStacktrace)
            }
            jsonExceptionArray.put(jsonValueObj)
        }

        jsonException.apply {
            put("values", jsonExceptionArray)
        }

        jsonObject.apply {
            put("exception", jsonException)
        }

        val jsonImagesArray = JSONArray()
        // Always exactly one proguard image, keyed by report.uuid.
        val jsonImageObject = JSONObject().apply {
            put("type", "proguard")
            put("uuid", report.uuid)
        }
        jsonImagesArray.put(jsonImageObject)

        jsonDebugMeta.apply {
            put("images", jsonImagesArray)
        }

        jsonObject.apply {
            put("debug_meta", jsonDebugMeta)
        }

        return jsonObject
    }

    /**
     * Treats packageName as a fully qualified class name and reads its VERSION_NAME field by
     * reflection. Any exception, such as a missing class or field, is logged and turns into "". If
     * the class loader is null, the result is the string "null".
     */
    fun getVersionName(packageName: String) : String{
        try {
            val clazz: Class<*>? = CrashLogger::class.java.getClassLoader()?.loadClass("$packageName")
            val versionName = clazz?.getField("VERSION_NAME")?.get(clazz)
            logLongMessage("Version Name${versionName}")
            // The field is read a second time here, so the logged value and the returned value
            // come from separate reads.
            return (clazz?.getField("VERSION_NAME")?.get(clazz)).toString()
        }catch (e: Exception){
            logLongMessage("${CrashPayloadBuilder::class.java.canonicalName}Exception ${e.message}")
        }
        return ""
    }

    // Logs each line separately, split into chunks of at most 4000 characters
    fun logLongMessage(message: String) {
        // Example: a single 9000-character line is logged as chunks 0–4000, 4000–8000 and
        // 8000–9000. start then becomes 9001, which is past the length, so the loop stops. An
        // empty message logs nothing.
        val length = message.length
        var start = 0
        while (start < length) {
            var lineEnd = message.indexOf('\n', start)
            if (lineEnd == -1) {
                lineEnd = length
            }
            while (true) {
                val end = minOf(lineEnd, start + 4000)
                // The loggable check runs for every chunk, so nothing is logged unless the PAYU
                // tag is enabled at VERBOSE.
                if (Log.isLoggable("PAYU", Log.VERBOSE)) {
                    Log.v("PAYU", message.substring(start, end))
                }
                if (end >= lineEnd) {
                    // Skips past the newline itself, so no chunk ever contains a '\n'. Two
                    // newlines in a row produce one empty chunk.
                    start = end + 1
                    break
                }
                start = end
            }
        }
    }

    /**
     * "com.payu.ui.checkout" gives "com.payu.ui". An input with fewer than three dot-separated
     * parts, such as "com.payu", gives "".
     */
    fun truncatePackageName(input: String): String {
        val parts = input.split(".")
        var result = ""

        // If there are at least three parts, combine the first three
        if (parts.size > 2) {
            for (i in 0..2) {
                result += parts[i]
                if (i != 2) {  // Don't add a period after the third part
                    result += "."
                }
            }
        }
        return result
    }

    /**
     * A null throwable yields an ExceptionValue with a null type, no module or value, and null
     * frames. threadId is set only when a thread is given.
     */
    fun createExceptionValue(throwable: Throwable?, crashingThread: Thread?): ExceptionValue {
        val pkg = throwable?.javaClass?.getPackage()
        var className = throwable?.javaClass?.name
        val message = throwable?.message
        if (pkg != null) {
            // Removes the package prefix, so "java.lang.IllegalStateException" becomes
            // "IllegalStateException". A nested class keeps its "Outer$Inner" form.
            className = className?.replace(pkg.name + ".", "")
        }
        val moduleName = pkg?.name
        val stacktrace = Stacktrace()
        val stackTraceElements: Array<StackTraceElement>? = throwable?.stackTrace

        val frames = arrayListOf<Frame>()
        stackTraceElements?.forEach { frameElements ->
            val frame = Frame()
            // Every frame is marked in-app, whatever its class. filename holds the class name, not
            // the source file name.
            frame.inApp = true
            frame.module = frameElements.className
            frame.function = frameElements.methodName
            frame.filename = frameElements.className
            // Negative line numbers from the stack trace are left out, so lineno stays at Frame's
            // default value.
            if (frameElements.lineNumber >= 0) {
                frame.lineno = frameElements.lineNumber
            }
            frame.native = frameElements.isNativeMethod
            frames.add(frame)
        }
        // No frames are set when there is no stack trace
        stacktrace.frames = if (stackTraceElements.isNullOrEmpty()) null else frames

        val exceptionValue = ExceptionValue()
        if (crashingThread != null) {
            exceptionValue.threadId = crashingThread.id
        }
        exceptionValue.stacktrace = stacktrace
        exceptionValue.type = className
        if (moduleName != null) {
            exceptionValue.module = moduleName
        }
        if (message != null) {
            exceptionValue.value = message
        }
        return exceptionValue
    }

    /**
     * "com.payu." is always the first prefix. Manifest metadata can add more prefixes, separated
     * by '|'. The metadata key name comes from a string resource.
     */
    fun getSentryPackagePrefixes(context: Context?): ArrayList<String> {
        val sentryStaticPackagePrefix = "com.payu."
        val staticSentryPackagePrefixes = arrayListOf(sentryStaticPackagePrefix)
        val bundle: Bundle?
        try {
            val packageManager: PackageManager? = context?.packageManager
            val applicationInfo: ApplicationInfo? = if (context != null && packageManager != null) packageManager.getApplicationInfo(context.packageName, 128) else null
            bundle = applicationInfo?.metaData
            if (bundle != null) {
                // When the key is absent, the "" default splits into a single empty string.
                // matchesPackagePrefix ignores empty entries. "a|b" adds two prefixes.
                val additionalPrefixes = bundle.getString(context?.getString(R.string.payu_sentry_package_name) ?: "", "")
                staticSentryPackagePrefixes.addAll(additionalPrefixes.split("|"))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.v("Exception",e.message.toString())
        }
        return staticSentryPackagePrefixes
    }

    fun matchesPackagePrefix(context: Context?, packageName: String?): Boolean {
        val packagePrefixes = getSentryPackagePrefixes(context)
        // Uses contains, not startsWith, so a prefix found anywhere in the name counts as a match.
        // A null packageName is never a match. For example, "com.payu.ui.Foo" matches the prefix
        // "com.payu.".
        return packagePrefixes.any { it.isNotEmpty() && (packageName?.contains(it) == true) }
    }
}
