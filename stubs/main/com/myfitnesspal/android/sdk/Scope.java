/*
 * Stand-in for the MyFitnessPal Android SDK (com.myfitnesspal), a sign-in cloud service that no
 * registry serves: authorization always succeeds with tokens made for the request.
 */
package com.myfitnesspal.android.sdk;

/** What the app may reach in the account. */
public enum Scope {
    Diary
}
