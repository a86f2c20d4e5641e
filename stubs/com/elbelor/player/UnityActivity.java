// Stand-in for the Unity engine's player activity.
package com.elbelor.player;

public class UnityActivity extends android.app.Activity {
}
