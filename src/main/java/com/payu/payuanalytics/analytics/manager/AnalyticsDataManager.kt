package com.payu.payuanalytics.analytics.manager

import android.content.Context
import android.util.Log
import com.payu.payuanalytics.analytics.listener.OnEventsLogListener
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.payuanalytics.analytics.network.UploadTask
import com.payu.payuanalytics.analytics.utils.ContextUtil
import com.payu.payuanalytics.analytics.utils.Lock
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Analytics Data Manager to save Events and to push Events to corresponding portal
 */
class AnalyticsDataManager(var baseAnalytics: BaseAnalytics) : OnEventsLogListener {

    private val TAG: String = AnalyticsDataManager::class.java.simpleName

    /**
     * File name where events stored permanently until the events push operation completed
     * successful.
     */
    private var fileName: String = baseAnalytics.analyticsFileName + baseAnalytics.analyticsConfig.initiatorIdentifier

    /**
     * Temporary storage to store the Events in case if we are failed to solve the usual state of the
     * device or any exception occurred while working on persistence storage.
     */
    private var sharedPrefkey: String = "analytics_buffer_key" + baseAnalytics.analyticsConfig.initiatorIdentifier

    /**
     * Flag to indicate if logging events to the file or not, as AnalyticsConfig.enabled says
     */
    private var enabled: Boolean = baseAnalytics.analyticsConfig.enabled

    /**
     * Flag to indicate if timer cancelled or not
     */
    private var isTimerCancelled: Boolean = false

    /**
     * Allow our application to delay the execution of a block of code until a specified time in future.
     */
    private var mTimer: Timer? = null

    /**
     * One executor for the manager, so events are written to the file in turn.
     */
    private val taskExecutor = Executors.newSingleThreadExecutor()

    init {
        //if our app crashes, buffered events are moved
        //into the events file before the default
        //handler is invoked
        //get default handler
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, ex ->

            while (Lock.mainFileLocked) {
                //Do Nothing
            }

            try {
                // update file from saved buffer
                if (ContextUtil(fileName).getStringSharedPreference(sharedPrefkey).isNotEmpty()) {
                    val fileJson = readFileInputStream(application, fileName, Context.MODE_PRIVATE)
                    if (fileJson.isEmpty() && File(application!!.filesDir, fileName).length() > 0) {
                        throw IOException("events file could not be read")
                    }
                    val jsonArray: JSONArray = JSONArray(fileJson.ifEmpty { "[]" })
                    val bufferJsonArray: JSONArray = JSONArray(ContextUtil(fileName).getStringSharedPreference(sharedPrefkey).toString())
                    for (bufferIndex in 0 until bufferJsonArray.length()) {
                        val jsonObject = bufferJsonArray.getJSONObject(bufferIndex)
                        jsonArray.put(jsonArray.length(), jsonObject)
                    }

                    val fos: FileOutputStream? = application?.openFileOutput(fileName, Context.MODE_PRIVATE)
                    fos?.use { it.write(jsonArray.toString().toByteArray()) }

                    //clear shared preference
                    ContextUtil(fileName).deleteSharedPrefKey(sharedPrefkey)
                }
            } catch (e: IOException) {
                Log.d(TAG, e.message.toString())
            } catch (e: Exception) {
                Log.d(TAG, e.message.toString())
            }


            defaultHandler?.uncaughtException(t, ex)
        }


    }


    /**
     * log the events into a local file later which will be pushed to Server.
     * @param msg The Events which we want to save in local file.
     */
    fun log(msg: String) {
        // While the main file is locked by an upload, new events go to the shared-preference
        // buffer, so the file can be deleted after upload without losing them.
        if (Lock.mainFileLocked) {
            //add Events to buffer file
            storeInBuffer(msg)
            return
        }

        taskExecutor.submit {

            // When disabled, events only collect in the buffer. The timer still flushes them
            // later.
            if (enabled) {
                // Waits for any running upload to release the main file before the
                // read-append-write below.
                while (Lock.mainFileLocked) {
                    //Do Nothing
                }

                //log to persistence storage
                try {
                    val jsonObject = JSONObject(msg)
                    val tempfileJson = readFileInputStream(application, fileName, Context.MODE_PRIVATE)
                    if (tempfileJson.isEmpty() && File(application!!.filesDir, fileName).length() > 0) {
                        throw IOException("events file could not be read")
                    }
                    val fileJsonArray: JSONArray
                    // An empty file means no stored events yet, so a new array is started.
                    if (tempfileJson.equals("", ignoreCase = true)) {
                        fileJsonArray = JSONArray()
                    } else {
                        fileJsonArray = JSONArray(tempfileJson)
                    }

                    //Persistent  storage
                    val fos: FileOutputStream = application!!.openFileOutput(fileName, Context.MODE_PRIVATE)
                    fileJsonArray.put(fileJsonArray.length(), jsonObject)
                    fos.use { it.write(fileJsonArray.toString().toByteArray()) }
                } catch (e: Exception) {
                    // If the message is not valid JSON or the file write fails, the event falls
                    // back to the buffer.
                    storeInBuffer(msg)

                } finally {
                    //start timer
                    resetTimer()
                }
            } else {
                storeInBuffer(msg)

                //start timer
                resetTimer()
            }
        }
    }

    @Throws(JSONException::class)
    fun maptojson(dataMap: HashMap<String, Any?>): JSONObject {
        // Entries with null values are left out. For example, {a=1, b=null} becomes {"a":1}.
        val json = JSONObject()
        dataMap.forEach {
            it.value?.let { it1 -> json.put(it.key, it1) }
        }
        return json
    }

    /**
     * helper method to save the events into temporary storage.
     * @param data The Events which we want to save in temporary storage.
     */
    private fun storeInBuffer(data: String) {
        // The buffer is one JSON array string stored under sharedPrefkey. Each call reads it,
        // appends one event and rewrites the whole array. On failure the error is only logged and
        // the event is not stored.
        try {
            //add entry to buffer
            var bufferJsonArray: JSONArray
            val tempBufferJson = ContextUtil(fileName).getStringSharedPreference(sharedPrefkey)
            if (tempBufferJson == null || tempBufferJson.equals("", ignoreCase = true)) {
                bufferJsonArray = JSONArray()
            } else {
                bufferJsonArray = JSONArray(tempBufferJson)
            }
            bufferJsonArray.put(JSONObject(data))

            ContextUtil(fileName).setStringSharedPreference(
                sharedPrefkey,
                bufferJsonArray.toString()
            )
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }
    }

    /**
     * Cancels any pending upload and schedules a new one, so the upload runs timerDelay after the
     * most recent event. A cancelled Timer cannot be reused, so a new one is created.
     */
    @Synchronized
    private fun resetTimer() {
        this.cancelTimer()

        mTimer = Timer()
        isTimerCancelled = false
        val timerTask = object : TimerTask() {
            override fun run() {
                taskExecutor.submit {
                    sendEventsToAnalyticsPortal()
                }
            }
        }
        try {
            mTimer!!.schedule(timerTask, baseAnalytics.timerDelay)
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }

    }

    @Synchronized
    fun cancelTimer() {
        // The flag stops the same timer from being cancelled and purged twice.
        if (null != mTimer && !isTimerCancelled) {
            mTimer!!.cancel()
            mTimer!!.purge()
            isTimerCancelled = true
        }
    }

    private fun sendEventsToAnalyticsPortal() {
        // Another upload already holds the lock, so this run does nothing. The lock set below
        // stays held until a callback or an error path releases it.
        if (Lock.mainFileLocked) {
            return
        }

        /*
        * lock the file before reading the Events to push.
        */
        Lock.setLock()

        /**
         * verifying the network is up or not
         */
        if (ContextUtil(fileName).checkNetwork()) {
            var allEvents: JSONArray
            try {
                var strEvents: String? = "";
                // When disabled, the file is not read. strEvents stays empty, so only buffered
                // events are sent.
                if (enabled) {
                    //read events from file
                    strEvents = readFileInputStream(application, fileName, Context.MODE_PRIVATE)
                    if (strEvents.isEmpty() && File(application!!.filesDir, fileName).length() > 0) {
                        throw IOException("events file could not be read")
                    }
                }

                if (strEvents.equals("", ignoreCase = true)) {
                    allEvents = JSONArray()
                } else {
                    allEvents = JSONArray(strEvents)
                }

                // copy events from buffer file to main file

                if (ContextUtil(fileName).getStringSharedPreference(sharedPrefkey).length > 1) {
                    // A length above 1 skips absent or one-character values. An empty array "[]"
                    // still passes and adds nothing.
                    val bufferJsonArray: JSONArray = JSONArray(ContextUtil(fileName).getStringSharedPreference(sharedPrefkey))
                    if (enabled) {
                        // Merges the buffer into the file and clears it. If that fails, only the
                        // file events are returned and the buffer is kept.
                        allEvents = copyBufferToFile(allEvents, bufferJsonArray)
                    } else {
                        // When disabled, the buffer itself is the batch and is cleared before the
                        // upload starts.
                        allEvents = bufferJsonArray
                        ContextUtil(fileName).deleteSharedPrefKey(sharedPrefkey)
                    }
                }
                // check events count and disable or enable timer
                if (allEvents.length() > 0) {
                    // The upload runs on the IO dispatcher, and the lock is not released on this
                    // path.
                    CoroutineScope(Dispatchers.IO).launch {
                        var events = allEvents.toString()
                        UploadTask(baseAnalytics, events, enabled).push()
                    }
                } else {
                    // Nothing to send, so the timer stops and the lock is freed.
                    this.cancelTimer()
                    Lock.releaseLock()
                }
            } catch (e: Exception) {
                Log.d(TAG, e.message.toString())
                // The timer restarts only if the buffer still holds events.
                releaseFileLockAndResetTimer()
            }
        } else {
            // With no network, the lock is released and events stay where they are. No retry is
            // scheduled here.
            Lock.releaseLock()
        }

    }

    /**
     * method to push all pending events to the analytics portal on a background thread.
     */
    fun pushAllPendingEvents() {
        // Starts an upload now instead of waiting for the timer.
        taskExecutor.submit {
            sendEventsToAnalyticsPortal()
        }
    }

    private fun releaseFileLockAndResetTimer() {
        Lock.releaseLock()
        if (ContextUtil(fileName).getStringSharedPreference(sharedPrefkey).length > 1) {
            resetTimer()
        }
    }
    /**
     * Creates the file if it is missing so the read does not fail. Returns "" for an empty file or
     * on any error.
     */
    fun readFileInputStream(mContext: Context?, fileName: String, contextMode: Int): String {
        var str = ""
        try {
            val root = mContext!!.filesDir
            val file = File(root, fileName)
            if (file.exists()) {
            } else {
                mContext.openFileOutput(fileName, contextMode).close()
            }
            var fin = mContext.openFileInput(fileName)
            str = fin.use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: FileNotFoundException) {
            Log.d(TAG, e.message.toString())
        } catch (e: IOException) {
            Log.d(TAG, e.message.toString())
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }


        return str
    }

    /**
     * method to copy events from temporary file to Persistent storage
     */
    private fun copyBufferToFile(fileJsonArray: JSONArray, bufferJsonArray: JSONArray): JSONArray {
        var fos: FileOutputStream? = null
        var allEvents: JSONArray
        try {
            // Works on a copy, so a failure returns the file events unchanged.
            allEvents = JSONArray(fileJsonArray.toString())
            for (bufferIndex in 0 until bufferJsonArray.length()) {
                allEvents.put(bufferJsonArray.getJSONObject(bufferIndex))
            }
            fos = application!!.openFileOutput(fileName, Context.MODE_PRIVATE)
            fos.write(allEvents.toString().toByteArray())

            //clear shared preference
            ContextUtil(fileName).deleteSharedPrefKey(sharedPrefkey)
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
            // On failure the buffer is not cleared, so its events remain for the next attempt.
            return fileJsonArray
        } finally {
            try {
                if (fos != null) {
                    fos.close()
                }
            } catch (e: IOException) {
                Log.d(TAG, e.message.toString())
            }

        }
        return allEvents
    }

    override fun onEventsLoggedSuccessful(response: String) {

        // After a successful upload the main file is deleted. The timer restarts if events were
        // buffered meanwhile.
        Log.d("KMM LOG", "FILE DELETED => ${application!!.deleteFile(fileName)}")
        releaseFileLockAndResetTimer()
    }

    override fun onEventsLoggedFailed() {
        // The file is kept, so its events are sent again on the next run.
        Lock.releaseLock()
    }
}
