// Stand-in for the AppLovin MAX SDK: what the SDK reports once initialised (nothing the app reads).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
