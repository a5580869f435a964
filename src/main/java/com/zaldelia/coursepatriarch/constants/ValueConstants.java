/*
 * Groups the app's business codes as annotation interfaces whose fields are constants. The types
 * marked @IntDef let Android lint flag an int parameter or field, annotated with that type, that
 * is given a value outside the listed set. Actions, WebConstants and Constants carry no @IntDef
 * and act only as named groups. The same number means different things in different groups, so a
 * value is only meaningful together with its annotation type.
 */
package com.zaldelia.coursepatriarch.constants;

import android.support.annotation.IntDef;

/**
 * Description:业务常量.
 */
public class ValueConstants {

    //通用链接类型
    @IntDef({CommonUrl.USER_AGREEMENT_TYPE, CommonUrl.ABOUS_US_TYPE, CommonUrl.SCORE_RULE_TYPE,CommonUrl.ATTICL_DETAIL_TYPE})
    public @interface CommonUrl{
        //用户协议
       int USER_AGREEMENT_TYPE = 1;
       //关于我们
       int ABOUS_US_TYPE = 2;
       //积分规则
       int SCORE_RULE_TYPE = 3;
       //父学院文章详情
       int ATTICL_DETAIL_TYPE = 6;

   }

    /**
     * Seven relationship codes, 1 to 7, each distinct, with 7 as the catch-all "other".
     */
    @IntDef({RelationshipValue.RELATIONSHIP_VALUE_FATHER, RelationshipValue.RELATIONSHIP_VALUE_MOM,
           RelationshipValue.RELATIONSHIP_VALUE_GRANDFATHER, RelationshipValue.RELATIONSHIP_VALUE_GRANDMOTHER,
           RelationshipValue.RELATIONSHIP_VALUE_GRANDMO,
           RelationshipValue.RELATIONSHIP_VALUE_GRANDPA, RelationshipValue.RELATIONSHIP_VALUE_ELSE})
    public @interface  RelationshipValue{
        //父亲参数值
        int RELATIONSHIP_VALUE_FATHER = 1;
        //母亲参数值
        int RELATIONSHIP_VALUE_MOM = 2;
        int RELATIONSHIP_VALUE_GRANDFATHER = 3;
        int RELATIONSHIP_VALUE_GRANDMOTHER = 4;
        //外婆参数值
        int RELATIONSHIP_VALUE_GRANDMO = 5;
        //姥爷参数值
        int RELATIONSHIP_VALUE_GRANDPA = 6;
        //其他参数值
        int RELATIONSHIP_VALUE_ELSE = 7;
    }


    /**
     * Six distinct verification-code purposes. Binding a parent's phone uses two separate codes,
     * first 5, then 6.
     */
    @IntDef({ValidateCodeType.VALIDATE_CODE_TYPE_TEACHER_LOGIN, ValidateCodeType.VALIDATE_CODE_TYPE_PATRIARCH_LOGIN,
             ValidateCodeType.VALIDATE_CODE_TYPE_TEACHER_REGIST, ValidateCodeType.VALIDATE_CODE_TYPE_TEACHER_FORGET_PWD,
            ValidateCodeType.VALIDATE_CODE_TYPE_PATRIARCH_BIND_PHONE_ONE, ValidateCodeType.VALIDATE_CODE_TYPE_PATRIARCH_BIND_PHONE_TWO})
    public @interface  ValidateCodeType{
        //老师登录验证码
        int VALIDATE_CODE_TYPE_TEACHER_LOGIN = 1;
        //家长登录验证码
        int VALIDATE_CODE_TYPE_PATRIARCH_LOGIN = 2;
        //老师注册验证码
        int VALIDATE_CODE_TYPE_TEACHER_REGIST = 3;
        //老师忘记密码验证码
        int VALIDATE_CODE_TYPE_TEACHER_FORGET_PWD = 4;
        //家长绑定第一步验证码
        int VALIDATE_CODE_TYPE_PATRIARCH_BIND_PHONE_ONE = 5;
        //家长绑定第二步验证码
        int VALIDATE_CODE_TYPE_PATRIARCH_BIND_PHONE_TWO = 6;
    }


    /**
     * The numbering does not follow the declaration order: about-to-play is 0, playing is 1 and
     * history is 2. Because 0 is a member, an int left at its default reads as about-to-play.
     */
    @IntDef({PagePlayType.PLAY_TYPE_BE_ABOUT_TO,PagePlayType.PLAY_TYPE_HISTORY,PagePlayType.PLAY_TYPE_PLAYING})
    public @interface PagePlayType{
        //正在播放
        int PLAY_TYPE_PLAYING = 1;
        //即将播放
        int PLAY_TYPE_BE_ABOUT_TO = 0;
        //历史播放
        int PLAY_TYPE_HISTORY = 2;
    }


    /**
     * Only two modes, 1 for video and 2 for audio; any other int falls outside the set.
     */
    @IntDef({PlayResourceMode.VIDEO_MODEL,PlayResourceMode.AUDIO_MODEL})
    public @interface PlayResourceMode{
        //视频模式
        int VIDEO_MODEL = 1;
        //音频模式
        int AUDIO_MODEL = 2;
    }


    /**
     * 价格类型（1表示原价，2表示成本，3表示特价）
     */
    @IntDef({PriceTypeValue.NORMAL_PRICE_TYPE,PriceTypeValue.COST_PRICE_TYPE,PriceTypeValue.ACTIVITY_PRICE_TYPE})
    public @interface PriceTypeValue{
        int  NORMAL_PRICE_TYPE = 1;
        int  COST_PRICE_TYPE = 2;
        int  ACTIVITY_PRICE_TYPE = 3;

    }

    /**
     * Three collection course types, 1 to 3. SPECIAL_COURSE_TYPE (3) has no comment beyond its
     * name.
     */
    @IntDef({CollectCourseType.PATRIARCH_COURSE_SET_MEAL_TYPE,
           CollectCourseType.FREE_COURSE_TYPE,
           CollectCourseType.SPECIAL_COURSE_TYPE
           })
    public @interface CollectCourseType{

        //亲爱的父亲课程页面
        int PATRIARCH_COURSE_SET_MEAL_TYPE = 1;
        //免费课程列表
        int FREE_COURSE_TYPE = 2;
        int SPECIAL_COURSE_TYPE = 3;
    }

    /**
     * Three course page types, 1 to 3. Only the listening-test page is commented, and the other
     * two go by their names.
     */
    @IntDef({CoursePageType.LISTENING_TEST_COURSE_TYPE, CoursePageType.HISTORY_COURSE_TYPE,
            CoursePageType.PATRIARCH_COURSE_TYPE})
    public @interface CoursePageType{
        //家长试听课程页面
        int LISTENING_TEST_COURSE_TYPE = 1;
        int HISTORY_COURSE_TYPE = 2;
        int PATRIARCH_COURSE_TYPE = 3;
    }

    @IntDef({ScoreType.SIGN_IN_TYPE, ScoreType.COURSE_TYPE,
            ScoreType.INVITATION_REGIST_TYPE,ScoreType.COMMENT_SCORE_TYPE,
            ScoreType.COURSE_FIVE_BEFORE_TYPE,ScoreType.BUY_TYPE})
    public @interface ScoreType{
        //登录
        int  SIGN_IN_TYPE= 1;
        //课程播放
        int  COURSE_TYPE = 2;
        //邀请注册
        int  INVITATION_REGIST_TYPE= 3;
        //评论
        int COMMENT_SCORE_TYPE = 4;
        //看完课程前5分钟
        int COURSE_FIVE_BEFORE_TYPE = 5;
        //购买
       int BUY_TYPE = 6;
    }

    /**
     * Three date buckets: 1 for today, 2 for within the week, and 3 for anything else.
     */
    @IntDef({
            DateType.DATE_TYPE_TODAY, DateType.DATE_TYPE_IN_WEEK, DateType.DATE_TYPE_ELSE
    })

    public @interface DateType{
        int  DATE_TYPE_TODAY = 1;
        int DATE_TYPE_IN_WEEK = 2;
        int DATE_TYPE_ELSE = 3;
    }

    @IntDef({MessageTypeConstants.MESSAGE_TYPE_ORDER_BUY_SUCCESS,MessageTypeConstants.MESSAGE_TYPE_ORDER_WAIT_PAY,
              MessageTypeConstants.MESSAGE_TYPE_ORDER_REFUND_SUCCESS,MessageTypeConstants.MESSAGE_TYPE_ORDER_CANCEL,
              MessageTypeConstants.MESSAGE_TYPE_LIVE_HIT,MessageTypeConstants.MESSAGE_TYPE_ARTICL_CHOICENESS,
              MessageTypeConstants.MESSAGE_TYPE_ACTIVITY,MessageTypeConstants.MESSAGE_TYPE_COURSE,MessageTypeConstants.MESSAGE_TYPE_CULTIVATE,
              MessageTypeConstants.MESSAGE_TYPE_LINK,MessageTypeConstants.MESSAGE_TYPE_CLASS_NOTIFY})
    public @interface MessageTypeConstants{
        //订单购买
        int MESSAGE_TYPE_ORDER_BUY_SUCCESS = 1;
        //订单待付款提醒
        int MESSAGE_TYPE_ORDER_WAIT_PAY = 2;
        //退款成功
        int  MESSAGE_TYPE_ORDER_REFUND_SUCCESS = 3;
        //取消订单
        int MESSAGE_TYPE_ORDER_CANCEL = 4;
        //直播提醒
        int MESSAGE_TYPE_LIVE_HIT = 5;
        //精彩文章
        int MESSAGE_TYPE_ARTICL_CHOICENESS = 6;
        //活动通知
        int MESSAGE_TYPE_ACTIVITY = 7;
        //课程通知
        int MESSAGE_TYPE_COURSE = 8;
        //家庭教育指南
        int MESSAGE_TYPE_CULTIVATE = 9;
        //热点链接
        int MESSAGE_TYPE_LINK = 10;
        //班级通知
        int MESSAGE_TYPE_CLASS_NOTIFY = 11;

    }

    public @interface Actions{
         String OBJECT_ID = "OBJECT_ID";
        String WEB_PAGE_LINK = "WEB_PAGE_LINK";
        String WEB_PAGE_TYPE = "WEB_PAGE_TYPE";
        String WEB_TITLE = "WEB_TITLE";
    }

    /**
     * Web page kinds 1 to 11, unchecked by lint. They do not match CommonUrl: a score rule is 3
     * there but 7 here, so values from the two groups cannot be swapped.
     */
    public @interface WebConstants{
        //关于我们
        int ABOUT_US = 1;
        //外部链接
        int OUTSIDE_LINK = 2;
        //用户协议
        int USER_AGREEMENT_EXPLAIN = 3;
        //隐私政策
        int PRIVACY_AGREEMENT = 4;
        //帮助中心
        int HELP_CENTER = 5;
        //广告详情
        int ADVER_DETAIL = 6;
        //积分规则
        int SCORE_RULE = 7;
        //起源详情
        int ORIGATION_DETAIL = 8;
        //文章详情
        int ARTICLE_DETAIL = 9;
        //通知详情
        int NOTIFY_DETAIL = 10;
        int SCORE_RULT = 11;

    }

    /**
     * Mixed settings with repeated values. 3 is shared by marketing_image_type,
     * video_list_designer, class_dynamic, history_course and free_course, and 1 by
     * project_image_type and video_list_main. A bare value therefore does not show which entry it
     * came from.
     */
    public @interface Constants{
        /**
         * Payment channels start at 0, so WeChat Pay is 0 and Alipay is 1.
         */
        int WX_PAY = 0;
        int ALI_PAY = 1;
        int size = 20;
        int project_image_type = 1;
        int avatar_image_type = 2;
        //营销图类型
        int marketing_image_type = 3;
        int video_list_main = 1;
        int video_list_collect = 2;
        int comment_size = 5;
        int video_list_designer = 3;
        int class_dynamic = 3;
        int history_course = 3;
        int free_course = 3;
        int study_start = 5;
    }
}
