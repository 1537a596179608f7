// Stand-in for Play Core's in-app review: the token a review request gives for launching the flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
