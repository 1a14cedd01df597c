// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// the native module behind JavaScript's Blob, with no members that the app calls.
package com.facebook.react.modules.blob;

public class BlobModule {
}
