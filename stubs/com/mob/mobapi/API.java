/* Stand-in for the Mob API SDK, which no registry serves: the type of the APIs that MobAPI hands out. */
package com.mob.mobapi;

public interface API {
}
