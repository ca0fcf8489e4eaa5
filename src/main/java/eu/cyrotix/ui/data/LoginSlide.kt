/*
 * Seven login slides. Each bundles resource ids for a title, subtitle and content string, an image
 * drawable and a background gradient drawable. The fields are plain Int ids, so whoever shows a
 * slide resolves them against a Context. A string id passed where a drawable is expected would
 * compile and fail only at runtime. Enum ordering puts SLIDE_1 at ordinal 0 through SLIDE_7 at
 * ordinal 6, which is also the order values() returns.
 */
package eu.cyrotix.ui.data

import eu.cyrotix.ui.R

enum class LoginSlide(
    val title: Int,
    val subTitle: Int,
    val content: Int,
    val image: Int,
    val background: Int
) {
    SLIDE_1(
        R.string.login_slide_1_title,
        R.string.login_slide_1_subtitle,
        R.string.login_slide_1_content,
        R.drawable.login_slide_1,
        R.drawable.bg_gradient_login_blue
    ),
    SLIDE_2(
        R.string.login_slide_2_title,
        R.string.login_slide_2_subtitle,
        R.string.login_slide_2_content,
        R.drawable.login_slide_2,
        R.drawable.bg_gradient_login_red
    ),
    SLIDE_3(
        R.string.login_slide_3_title,
        R.string.login_slide_3_subtitle,
        R.string.login_slide_3_content,
        R.drawable.login_slide_3,
        R.drawable.bg_gradient_login_yellow
    ),
    SLIDE_4(
        R.string.login_slide_4_title,
        R.string.login_slide_4_subtitle,
        R.string.login_slide_4_content,
        R.drawable.login_slide_4,
        R.drawable.bg_gradient_login_bronze
    ),
    SLIDE_5(
        R.string.login_slide_5_title,
        R.string.login_slide_5_subtitle,
        R.string.login_slide_5_content,
        R.drawable.login_slide_5,
        R.drawable.bg_gradient_login_dark_blue
    ),
    SLIDE_6(
        R.string.login_slide_6_title,
        R.string.login_slide_6_subtitle,
        R.string.login_slide_6_content,
        R.drawable.login_slide_6,
        R.drawable.bg_gradient_login_green
    ),
    /**
     * A new slide needs its own three strings and two drawables in the resources before it can be
     * added after this entry.
     */
    SLIDE_7(
        R.string.login_slide_7_title,
        R.string.login_slide_7_subtitle,
        R.string.login_slide_7_content,
        R.drawable.login_slide_7,
        R.drawable.bg_gradient_login_azure
    )
}
