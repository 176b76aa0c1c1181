// Stand-in for the Facebook SDK's callback manager: no sign-in or result ever reaches it.
package com.facebook;

/**
 * Declares no methods, unlike the SDK interface, which has onActivityResult.
 */
public interface CallbackManager {

	class Factory {
		public static CallbackManager create() {
			return new CallbackManager() {
			};
		}
	}
}
