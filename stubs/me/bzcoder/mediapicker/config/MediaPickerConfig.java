// Stand-in for BzCoder's MediaPicker (not served): the app only creates one; the limits go through the builder.
package me.bzcoder.mediapicker.config;

public class MediaPickerConfig {
}
