/*
 * Keeps one membership result in a static field shared across instances. getMembership sends a
 * request when forced or when nothing is cached, stores the body only if it reports success, and
 * otherwise passes a Throwable to the callback; getMembershipData and setMembershipPojo read and
 * replace that cache directly.
 */
package com.talritia.atcostandroid.data.membership;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MembershipRepoImpl implements MembershipRepo {
    /**
     * Null until a successful response or setMembershipPojo; a failed refresh keeps the previous
     * value.
     */
    private static MembershipPojo membershipPojo;

    @Override
    public void getMembership(final MembershipCallback membershipCallback, boolean isForce) {
        // Serve the cached membership unless a refresh is forced
        if (isForce || membershipPojo == null) {
            Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
            MembershipService service = retrofit.create(MembershipService.class);

            // SESSION_ID is read when the call is built, so a later change does not affect a
            // request already enqueued.
            Call<MembershipPojo> call = service.getMembership(
                            TalriTiaApplication.SESSION_ID,
                            "YOUR_MERCHANT_ID",
                            "android",
                            "4.01");

            call.enqueue(new Callback<MembershipPojo>() {
                @Override
                public void onResponse(Call<MembershipPojo> call, Response<MembershipPojo> response) {
                    // Both checks are needed: an error response with no body, or a 200 body whose
                    // isSuccess is false, goes to isFailure with the HTTP code, e.g. "Membership
                    // request failed: 200".
                    if (response.body() != null && response.body().isSuccess()) {
                        membershipPojo = response.body();
                        // On the network path a null callback is allowed; the cache is still
                        // updated.
                        if (membershipCallback != null) {
                            membershipCallback.isSuccess(response.body());
                        }
                    } else if (membershipCallback != null) {
                        membershipCallback.isFailure(new Exception("Membership request failed: " + response.code()));
                    }
                }

                @Override
                public void onFailure(Call<MembershipPojo> call, Throwable t) {
                    if (membershipCallback != null) {
                        membershipCallback.isFailure(t);
                    }
                }
            });
        } else {
            // The cached path calls back synchronously, before getMembership returns.
            membershipCallback.isSuccess(membershipPojo);
        }
    }

    @Override
    public MembershipPojo getMembershipData() {
        return membershipPojo;
    }

    /**
     * Replaces the cache for every instance; passing null makes the next getMembership send a
     * request even without isForce.
     */
    public static void setMembershipPojo(MembershipPojo membershipPojo) {
        MembershipRepoImpl.membershipPojo = membershipPojo;
    }
}
