// Stand-in for BzCoder's MediaPicker (not served): what the picker offers.
package me.bzcoder.mediapicker.config;

public enum MediaPickerEnum {
    BOTH
}
