/*
 * Model classes that Gson fills by reflection: the top-level object turns the "items" array into
 * stories. Each story carries its issue, which holds its publication and its section (with a
 * layout), plus a list of images. @SerializedName ties each field to its JSON key, so Java names
 * can change freely but the keys must match the payload exactly. Every nested class is static, so
 * Gson can create it without an enclosing instance, and the setters allow building objects by
 * hand.
 */
package com.calnovo.sdk.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * DTO for the featured articles response.
 */
public class DalreVio {

  /**
   * Filled from the "items" key; when the key is missing or null, getStories returns null rather
   * than an empty list, so callers must check.
   */
  @SerializedName("items")
  private List<StoriesEntity> stories;

  public List<StoriesEntity> getStories() {
    return stories;
  }

  public void setStories(List<StoriesEntity> stories) {
    this.stories = stories;
  }

  /**
   * Static nested so Gson can create it directly; a non-static inner class would need an outer
   * DalreVio instance.
   */
  public static class StoriesEntity {
    /**
     * An int, unlike the String ids of the nested entities. A missing key leaves 0, and text that
     * does not parse as an int makes deserialization fail with JsonSyntaxException.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("intro")
    private String intro;
    @SerializedName("body")
    private String body;
    @SerializedName("strap_line")
    private String strapLine;
    @SerializedName("issue")
    private IssueEntity issue;
    /**
     * Kept as text, so no page arithmetic happens here; a numeric JSON value is still read into
     * the String by Gson.
     */
    @SerializedName("starting_page")
    private String startingPage;
    /**
     * Despite the singular key, this holds an array of image objects.
     */
    @SerializedName("image")
    private List<ImageEntity> image;
    @SerializedName("tag")
    private String tag;
    @SerializedName("page_range")
    private String pageRange;
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * Both default to 0 when the key is absent, so a missing value and an explicit 0 look the
     * same.
     */
    @SerializedName("priority")
    private int priority;
    @SerializedName("preview")
    private int preview;
    /**
     * Expects an array of plain strings; an array of objects here fails deserialization.
     */
    @SerializedName("authors")
    private List<String> authors;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getSubTitle() {
      return subTitle;
    }

    public void setSubTitle(String subTitle) {
      this.subTitle = subTitle;
    }

    public String getIntro() {
      return intro;
    }

    public void setIntro(String intro) {
      this.intro = intro;
    }

    public String getBody() {
      return body;
    }

    public void setBody(String body) {
      this.body = body;
    }

    public String getStrapLine() {
      return strapLine;
    }

    public void setStrapLine(String strapLine) {
      this.strapLine = strapLine;
    }

    public IssueEntity getIssue() {
      return issue;
    }

    public void setIssue(IssueEntity issue) {
      this.issue = issue;
    }

    public String getStartingPage() {
      return startingPage;
    }

    public void setStartingPage(String startingPage) {
      this.startingPage = startingPage;
    }

    public List<ImageEntity> getImage() {
      return image;
    }

    public void setImage(List<ImageEntity> image) {
      this.image = image;
    }

    public String getTag() {
      return tag;
    }

    public void setTag(String tag) {
      this.tag = tag;
    }

    public String getPageRange() {
      return pageRange;
    }

    public void setPageRange(String pageRange) {
      this.pageRange = pageRange;
    }

    public String getThumbnail() {
      return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
      this.thumbnail = thumbnail;
    }

    public int getPriority() {
      return priority;
    }

    public void setPriority(int priority) {
      this.priority = priority;
    }

    public int getPreview() {
      return preview;
    }

    public void setPreview(int preview) {
      this.preview = preview;
    }

    public List<String> getAuthors() {
      return authors;
    }

    public void setAuthors(List<String> authors) {
      this.authors = authors;
    }

    /**
     * Describes the issue a story belongs to; every id in it is held as a String.
     */
    public static class IssueEntity {
      @SerializedName("id")
      private String id;
      @SerializedName("cover_image")
      private String coverImage;
      @SerializedName("catalog_issue_id")
      private String catalogIssueId;
      @SerializedName("publication")
      private PublicationEntity publication;
      @SerializedName("name")
      private String name;
      @SerializedName("section")
      private SectionEntity section;
      /**
       * Parsed by whatever date handling the Gson instance was built with; text it cannot parse
       * throws JsonSyntaxException and fails the whole response.
       */
      @SerializedName("cover_date")
      private Date coverDate;

      public String getId() {
        return id;
      }

      public void setId(String id) {
        this.id = id;
      }

      public String getCoverImage() {
        return coverImage;
      }

      public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
      }

      public String getCatalogIssueId() {
        return catalogIssueId;
      }

      public void setCatalogIssueId(String catalogIssueId) {
        this.catalogIssueId = catalogIssueId;
      }

      public PublicationEntity getPublication() {
        return publication;
      }

      public void setPublication(PublicationEntity publication) {
        this.publication = publication;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public SectionEntity getSection() {
        return section;
      }

      public void setSection(SectionEntity section) {
        this.section = section;
      }

      public Date getCoverDate() {
        return coverDate;
      }

      public void setCoverDate(Date coverDate) {
        this.coverDate = coverDate;
      }

      /**
       * Keeps both the publication's own id and its catalog id, read from separate keys.
       */
      public static class PublicationEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("catalog_publication_id")
        private String catalogPublicationId;

        public String getId() {
          return id;
        }

        public void setId(String id) {
          this.id = id;
        }

        public String getName() {
          return name;
        }

        public void setName(String name) {
          this.name = name;
        }

        public String getCatalogPublicationId() {
          return catalogPublicationId;
        }

        public void setCatalogPublicationId(String catalogPublicationId) {
          this.catalogPublicationId = catalogPublicationId;
        }
      }

      public static class SectionEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("description")
        private String description;
        @SerializedName("name")
        private String name;
        @SerializedName("layout")
        private LayoutEntity layout;
        /**
         * A missing key leaves false.
         */
        @SerializedName("cover")
        private boolean cover;
        /**
         * With no element type, Gson fills this with generic values: objects become LinkedTreeMap,
         * numbers become Double and arrays become ArrayList. Callers must cast or convert the
         * elements themselves.
         */
        @SerializedName("stories")
        private List<?> stories;
        /**
         * Untyped the same way as stories, so nested sections here arrive as maps, not
         * SectionEntity.
         */
        @SerializedName("children")
        private List<?> children;
        /**
         * This key is camelCase while the others are snake_case; it must match the payload as
         * written.
         */
        @SerializedName("advertiseItems")
        private List<?> advertiseItems;

        public String getId() {
          return id;
        }

        public void setId(String id) {
          this.id = id;
        }

        public String getDescription() {
          return description;
        }

        public void setDescription(String description) {
          this.description = description;
        }

        public String getName() {
          return name;
        }

        public void setName(String name) {
          this.name = name;
        }

        public LayoutEntity getLayout() {
          return layout;
        }

        public void setLayout(LayoutEntity layout) {
          this.layout = layout;
        }

        public boolean isCover() {
          return cover;
        }

        public void setCover(boolean cover) {
          this.cover = cover;
        }

        public List<?> getStories() {
          return stories;
        }

        public void setStories(List<?> stories) {
          this.stories = stories;
        }

        public List<?> getChildren() {
          return children;
        }

        public void setChildren(List<?> children) {
          this.children = children;
        }

        public List<?> getAdvertiseItems() {
          return advertiseItems;
        }

        public void setAdvertiseItems(List<?> advertiseItems) {
          this.advertiseItems = advertiseItems;
        }

        /**
         * All three values are raw strings; no color or layout parsing happens here.
         */
        public static class LayoutEntity {
          @SerializedName("color")
          private String color;
          @SerializedName("portrait")
          private String portrait;
          @SerializedName("landscape")
          private String landscape;

          public String getColor() {
            return color;
          }

          public void setColor(String color) {
            this.color = color;
          }

          public String getPortrait() {
            return portrait;
          }

          public void setPortrait(String portrait) {
            this.portrait = portrait;
          }

          public String getLandscape() {
            return landscape;
          }

          public void setLandscape(String landscape) {
            this.landscape = landscape;
          }
        }
      }
    }

    /**
     * One image entry of a story; source and image_url come from separate keys and are not merged.
     */
    public static class ImageEntity {
      @SerializedName("id")
      private String id;
      @SerializedName("name")
      private String name;
      @SerializedName("caption")
      private String caption;
      /**
       * Sizes arrive as strings; parsing them as numbers is left to callers, and Integer.parseInt
       * throws on null or non-numeric text.
       */
      @SerializedName("width")
      private String width;
      @SerializedName("height")
      private String height;
      @SerializedName("source")
      private String source;
      /**
       * A boolean here, while LayoutEntity keeps its "portrait" key as a String; the two keys
       * share a name but not a type.
       */
      @SerializedName("portrait")
      private boolean portrait;
      @SerializedName("image_url")
      private String imageUrl;

      public String getId() {
        return id;
      }

      public void setId(String id) {
        this.id = id;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getCaption() {
        return caption;
      }

      public void setCaption(String caption) {
        this.caption = caption;
      }

      public String getWidth() {
        return width;
      }

      public void setWidth(String width) {
        this.width = width;
      }

      public String getHeight() {
        return height;
      }

      public void setHeight(String height) {
        this.height = height;
      }

      public String getSource() {
        return source;
      }

      public void setSource(String source) {
        this.source = source;
      }

      public boolean isPortrait() {
        return portrait;
      }

      public void setPortrait(boolean portrait) {
        this.portrait = portrait;
      }

      public String getImageUrl() {
        return imageUrl;
      }

      public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
      }
    }
  }
}
