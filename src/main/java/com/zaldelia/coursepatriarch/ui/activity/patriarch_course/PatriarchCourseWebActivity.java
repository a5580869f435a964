package com.zaldelia.coursepatriarch.ui.activity.patriarch_course;

/**
 * Empty class with no members, no layout and no base class.
 */
public class PatriarchCourseWebActivity {
}
