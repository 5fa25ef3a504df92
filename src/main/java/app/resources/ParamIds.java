/*
 * Holds int Android resource ids for string resources used as analytics parameter names. Callers
 * such as WebtrendsTracker pass these ids to getString to get the key text at run time. The ids
 * themselves carry no meaning and must match the app's resource table. Each field's Javadoc names
 * its string resource.
 */
package app.resources;

public final class ParamIds {
    /**
     * @string/an_param_article_id
     */
    public static final int an_param_article_id = 2131886319;
    /**
     * @string/an_param_banner_id
     */
    public static final int an_param_banner_id = 2131886322;
    /**
     * @string/an_param_category_id
     */
    public static final int an_param_category_id = 2131886334;
    /**
     * @string/an_param_issue_id
     */
    public static final int an_param_issue_id = 2131886344;
    /**
     * @string/an_param_list_id
     */
    public static final int an_param_list_id = 2131886352;
    /**
     * @string/an_param_publication_id
     */
    public static final int an_param_publication_id = 2131886362;
    /**
     * @string/wt_dc_activity_automatics_enabled
     */
    public static final int wt_dc_activity_automatics_enabled = 2131887128;
    /**
     * @string/wt_dc_dcsid
     */
    public static final int wt_dc_dcsid = 2131887129;
    /**
     * @string/zsdk_an_param_issue_id
     */
    public static final int zsdk_an_param_issue_id = 2131887243;
    /**
     * @string/zsdk_an_param_page
     */
    public static final int zsdk_an_param_page = 2131887246;
    /**
     * @string/zsdk_an_param_page_number
     */
    public static final int zsdk_an_param_page_number = 2131887247;
}
