/* Stand-in for the Mob API SDK, which no registry serves: what an API calls back with its answer. */
package com.mob.mobapi;

import java.util.Map;

public interface APICallback {
    void onSuccess(API api, int action, Map<String, Object> result);

    void onError(API api, int status, Throwable t);
}
