/*
 * Plain mutable holder of the current course and playback details, which MyBinder keeps by
 * reference through setPlayInfoBean. Positions and duration are held as strings, and study totals
 * as doubles.
 */
package com.tencent.liteav.demo.play.bean;

public class PlayInfoBean {
    public int courseId;                  //视频课程标识
    public int lectureWay;                //授课方式
    public String currentPosition;        //当前播放位置
    public String duration;               //视频总时长
    public double currentStudyDuration;   //当前学习到的总时长
    public double courseDuration;         //课程总时长
    public String courseName;             //课程名称
    public String coverImg;               //图片地址
    public int courseType;                //课程类型
}
