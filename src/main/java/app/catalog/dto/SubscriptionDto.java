/*
 * Gson-mapped subscription record with status, auto-renew flag, dates, issue counts and ids.
 * Public int constants name the numeric codes. Fields whose JSON keys are missing keep Java
 * defaults: 0 for ints and longs, and null for the Dates and the Integer startIssueId.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SubscriptionDto {

    /**
     * The constants share numbers: ACTIVE and AUTO_RENEW_ON are both 1, and DISABLED and
     * AUTO_RENEW_OFF are both 0. A value alone therefore does not say which constant was meant;
     * the field it came from decides.
     */
    public static final int ACTIVE = 1;
    public static final int AUTO_RENEW_OFF = 0;
    public static final int AUTO_RENEW_ON = 1;
    public static final int COMPLETE = 3;
    public static final int DISABLED = 0;
    public static final int CANCELLED = 4;
    public static final int INVALID = 5;
    public static final int MERGED = 6;
    public static final int PENDING = 2;

    @SerializedName("auto_renew")
    private int autoRenew;

    @SerializedName("end_date")
    private Date endDate;

    /**
     * id and userId are longs, while projectId and publicationId are ints.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("issue_original_amount")
    private int issueOriginalAmount;

    /**
     * Counts are kept as sent; this class does no arithmetic or checks on them.
     */
    @SerializedName("issues_remaining")
    private int issuesRemaining;

    @SerializedName("product_type")
    private int productType;

    @SerializedName("project_id")
    private int projectId;

    @SerializedName("publication_id")
    private int publicationId;

    @SerializedName("start_date")
    private Date startDate;

    /**
     * Boxed Integer, so a missing or null start_issue_id stays null instead of 0; callers that
     * unbox it to int must check for null first.
     */
    @SerializedName("start_issue_id")
    private Integer startIssueId;

    /**
     * A raw int compared against the constants above; nothing in this class restricts it to those
     * values.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("user_id")
    private long userId;

    public int getAutoRenew() {
        return autoRenew;
    }

    public Date getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public int getIssueOriginalAmount() {
        return issueOriginalAmount;
    }

    public int getIssuesRemaining() {
        return issuesRemaining;
    }

    public int getProductType() {
        return productType;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Integer getStartIssueId() {
        return startIssueId;
    }

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }


    public void setAutoRenew(int autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIssueOriginalAmount(int issueOriginalAmount) {
        this.issueOriginalAmount = issueOriginalAmount;
    }

    public void setIssuesRemaining(int issuesRemaining) {
        this.issuesRemaining = issuesRemaining;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartIssueId(Integer startIssueId) {
        this.startIssueId = startIssueId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
