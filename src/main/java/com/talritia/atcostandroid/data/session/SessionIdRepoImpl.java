/*
 * Requests a new session id and saves it to shared preferences under "session_id". It then passes
 * the id to the callback. A reply without a body or data goes to onFailure, as do transport
 * errors.
 */
package com.talritia.atcostandroid.data.session;

import com.talritia.atcostandroid.data.session.pojo.SessionIdPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionIdRepoImpl implements SessionIdRepo {

    @Override
    public void getSessionId(GetSessionIdCallback getSessionIdCallback) {
        SessionIdService sessionIdService = RetrofitHelper.getInstance(null).getRetrofit().create(SessionIdService.class);
        sessionIdService.sessionId("YOUR_MERCHANT_ID", "android", "4.01").enqueue(new Callback<SessionIdPojo>() {
            @Override
            public void onResponse(Call<SessionIdPojo> call, Response<SessionIdPojo> response) {

                // If the body or its data is null, onFailure is invoked.
                if (response.body() != null && response.body().getData() != null) {
                    SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(null);
                    String session = response.body().getData().getSession();
                    // commit writes synchronously, so the stored id is in place before
                    // onSessionIdLoaded runs.
                    sharedPrefUtil.getSharedPrefEditorObj().
                            putString("session_id", session)
                            .commit();

                    getSessionIdCallback.onSessionIdLoaded(session);
                } else {
                    // Non-2xx replies have a null body in Retrofit, so they land here with their
                    // code, for example "status 500".
                    getSessionIdCallback.onFailure(new Exception("Session id missing from response, status " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<SessionIdPojo> call, Throwable t) {
                getSessionIdCallback.onFailure(t);
            }
        });
    }
}
