/*
 * Carries everything needed to download one issue: ids, names, cover, publish date, PDF/XML flags,
 * the page, story, section and ad lists, reading direction and owner data. The constructor sets
 * every field, and only ads, sections and the two owner fields have setters. equals and hashCode
 * compare ids, flags, names, cover, reading direction and the page, story and ad lists. They leave
 * out publish date, sections and owner data, so two requests that differ only there are equal.
 */
package com.calnovo.sdk.presentation.download.model;

import com.calnovo.sdk.data.webservice.model.AdDto;
import com.calnovo.sdk.data.webservice.model.PageDto;
import com.calnovo.sdk.data.webservice.model.SectionDto;
import com.calnovo.sdk.data.webservice.model.StoryDto;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DownloadIssueRequest {

  private int issueId;
  private int issueLegacyId;
  private int publicationId;
  private String publicationName;
  private String coverImage;
  private String issueName;
  private Date publishDate;
  private boolean hasPDF;
  private boolean hasXML;
  private boolean allowPDF;
  private boolean allowXML;

  private List<PageDto> pages;
  private List<StoryDto> stories;
  private List<SectionDto> sections;
  private List<AdDto> ads;

  private boolean rightToLeft;
  private long ownerUserID;
  private int ownerAuthType;

  /**
   * Keeps the given list references without copying, so later changes the caller makes to those
   * lists show up in this request and in its equals and hashCode.
   */
  public DownloadIssueRequest(int publicationId, int issueId, int issueLegacyId, String publicationName,
      String issueName, String coverImage, Date publishDate, boolean hasPDF, boolean hasXML, boolean allowPDF,
      boolean allowXML, List<PageDto> pages, List<StoryDto> stories, List<SectionDto> sections, List<AdDto> ads,
      boolean rightToLeft, long ownerUserID, int ownerAuthType) {
    this.publicationId = publicationId;
    this.issueId = issueId;
    this.issueLegacyId = issueLegacyId;
    this.publicationName = publicationName;
    this.coverImage = coverImage;
    this.issueName = issueName;
    this.publishDate = publishDate;
    this.hasPDF = hasPDF;
    this.hasXML = hasXML;
    this.allowPDF = allowPDF;
    this.allowXML = allowXML;
    this.pages = pages;
    this.stories = stories;
    this.sections = sections;
    this.ads = ads;
    this.rightToLeft = rightToLeft;
    this.ownerUserID = ownerUserID;
    this.ownerAuthType = ownerAuthType;
  }

  public boolean allowPDF() {
    return allowPDF;
  }

  public boolean allowXML() {
    return allowXML;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    DownloadIssueRequest that = (DownloadIssueRequest) o;

    if (publicationId != that.publicationId) {
      return false;
    }
    if (issueId != that.issueId) {
      return false;
    }
    if (hasPDF != that.hasPDF) {
      return false;
    }
    if (hasXML != that.hasXML) {
      return false;
    }
    if (allowPDF != that.allowPDF) {
      return false;
    }
    if (allowXML != that.allowXML) {
      return false;
    }
    if (issueLegacyId != that.issueLegacyId) {
      return false;
    }
    // Null-safe list comparison: two null lists match, a null and a non-null list don't, and
    // otherwise List.equals compares the elements one by one in order.
    if (pages != null ? !pages.equals(that.pages) : that.pages != null) {
      return false;
    }
    if (stories != null ? !stories.equals(that.stories) : that.stories != null) {
      return false;
    }
    if (ads != null ? !ads.equals(that.ads) : that.ads != null) {
      return false;
    }
    if (publicationName != null ? !publicationName.equals(that.publicationName) : that.publicationName != null) {
      return false;
    }
    if (coverImage != null ? !coverImage.equals(that.coverImage) : that.coverImage != null) {
      return false;
    }
    if (rightToLeft != that.rightToLeft) {
      return false;
    }
    return !(issueName != null ? !issueName.equals(that.issueName) : that.issueName != null);
  }

  public List<AdDto> getAds() {
    return ads;
  }

  public String getCoverImage() {
    return coverImage;
  }

  public int getIssueId() {
    return issueId;
  }

  public int getIssueLegacyId() {
    return issueLegacyId;
  }

  public String getIssueName() {
    return issueName;
  }

  public int getOwnerAuthType() {
    return ownerAuthType;
  }

  public long getOwnerUserID() {
    return ownerUserID;
  }

  public List<PageDto> getPages() {
    return pages;
  }

  public int getPublicationId() {
    return publicationId;
  }

  public String getPublicationName() {
    return publicationName;
  }

  public Date getPublishDate() {
    return publishDate;
  }

  public List<SectionDto> getSections() {
    return sections;
  }

  public List<StoryDto> getStories() {
    // Sorts the stored list in place on every call, by StoryDto's natural ordering, so the
    // caller's original list is reordered too, and a null list makes Collections.sort throw.
    // Because list order feeds equals and hashCode, a request's hash can change after the first
    // call.
    Collections.sort(stories);
    return stories;
  }

  public boolean hasPDF() {
    return hasPDF;
  }

  public boolean hasXML() {
    return hasXML;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals checks, multiplying by 31 before adding each next field,
    // with null counted as 0 and booleans as 1 or 0; for example, publicationId 2 and issueId 5
    // give 31*2+5=67 before the lists are folded in.
    int result = publicationId;
    result = 31 * result + issueId;
    result = 31 * result + (pages != null ? pages.hashCode() : 0);
    result = 31 * result + (stories != null ? stories.hashCode() : 0);
    result = 31 * result + (ads != null ? ads.hashCode() : 0);
    result = 31 * result + (publicationName != null ? publicationName.hashCode() : 0);
    result = 31 * result + (coverImage != null ? coverImage.hashCode() : 0);
    result = 31 * result + (issueName != null ? issueName.hashCode() : 0);
    result = 31 * result + (hasPDF ? 1 : 0);
    result = 31 * result + (hasXML ? 1 : 0);
    result = 31 * result + (allowPDF ? 1 : 0);
    result = 31 * result + (allowXML ? 1 : 0);
    result = 31 * result + (rightToLeft ? 1 : 0);
    result = 31 * result + issueLegacyId;
    return result;
  }

  public boolean isRightToLeft() {
    return rightToLeft;
  }

  /**
   * ads takes part in equals and hashCode, so replacing it changes both; set it before the request
   * is stored as a hash key.
   */
  public void setAds(List<AdDto> ads) {
    this.ads = ads;
  }

  public void setOwnerAuthType(int ownerAuthType) {
    this.ownerAuthType = ownerAuthType;
  }

  public void setOwnerUserID(long ownerUserID) {
    this.ownerUserID = ownerUserID;
  }

  /**
   * sections, like the owner fields, is left out of equals and hashCode, so changing it leaves
   * equality and hash as they were.
   */
  public void setSections(List<SectionDto> sections) {
    this.sections = sections;
  }
}
