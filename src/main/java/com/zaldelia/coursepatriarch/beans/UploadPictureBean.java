/*
 * A BaseBean whose payload type is a plain String; it adds no members.
 */
package com.zaldelia.coursepatriarch.beans;

public class UploadPictureBean extends BaseBean<String> {
}
