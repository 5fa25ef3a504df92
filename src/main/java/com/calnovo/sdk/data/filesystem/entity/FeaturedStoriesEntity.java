/*
 * Holds the JSON shape of a featured-stories document for Gson: a root wrapping a list of stories,
 * each with text fields, author names, images and one issue that nests a publication and a section
 * with a layout. Gson reads and writes the private fields directly under the keys in each
 * @SerializedName, so those keys, not the Java names, fix the wire format.
 * IssueDataManagerMapperImpl also builds these objects from DalreVio but copies only part of the
 * fields, leaving the rest at null, 0 or false. Each type is a mutable holder whose setters keep
 * the passed reference.
 */
package com.calnovo.sdk.data.filesystem.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Root object. stories stays null until it is set by Gson when the key is present, or by a
 * constructor or setter, and it also stays null when IssueDataManagerMapperImpl maps a DalreVio
 * that has no story list.
 */
public class FeaturedStoriesEntity {
    @SerializedName("stories")
    private List<StoriesEntity> stories;

    public List<StoriesEntity> getStories() {
        return stories;
    }

    public void setStories(List<StoriesEntity> stories) {
        this.stories = stories;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getStories.
     */
    public FeaturedStoriesEntity(List<StoriesEntity> stories) {
        this.stories = stories;
    }

    /**
     * No-arg constructor used by IssueDataManagerMapperImpl, which then sets stories only when its
     * source list is non-null; Gson can also create the object through it.
     */
    public FeaturedStoriesEntity() {
    }

    /**
     * One story. id, priority and preview are primitive ints, so a JSON object lacking those keys
     * reads as 0 and absent can't be told from 0; every other member is a reference that is null
     * when absent.
     */
    public static class StoriesEntity {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("tag")
        private String tag;
        @SerializedName("strap_line")
        private String strapLine;
        @SerializedName("intro")
        private String intro;
        @SerializedName("body")
        private String body;
        @SerializedName("notes")
        private String notes;
        /**
         * Free int values with no range checked here; a missing key leaves 0.
         */
        @SerializedName("priority")
        private int priority;
        @SerializedName("preview")
        private int preview;
        /**
         * startingPage and pageRange are kept as free text, not numbers, so nothing in this class
         * parses or checks them as page numbers.
         */
        @SerializedName("starting_page")
        private String startingPage;
        @SerializedName("page_range")
        private String pageRange;
        /**
         * Not filled by IssueDataManagerMapperImpl, so it stays null on entities built from
         * DalreVio.
         */
        @SerializedName("flatplan_title")
        private String flatplanTitle;
        /**
         * gutterCredit, linkSource, other and schedule, like notes and flatplanTitle, are left
         * null by IssueDataManagerMapperImpl and hold a value only when read from JSON or set
         * directly.
         */
        @SerializedName("gutter_credit")
        private String gutterCredit;
        @SerializedName("link_source")
        private String linkSource;
        @SerializedName("thumbnail")
        private String thumbnail;
        @SerializedName("other")
        private String other;
        @SerializedName("schedule")
        private String schedule;
        /**
         * Author names as plain strings; the mapper passes in its own ArrayList copy, and Gson
         * builds a new list when reading.
         */
        @SerializedName("authors")
        private List<String> authors;
        /**
         * A single nested issue object, not a list; it is the only path from a story to its
         * publication and section.
         */
        @SerializedName("issue")
        private IssueEntity issue;
        /**
         * A list of images under the singular key image; Gson keeps array order, and the mapper
         * keeps source order, including null entries.
         */
        @SerializedName("image")
        private List<ImageEntity> image;

        public List<String> getAuthors() {
            return authors;
        }

        public String getBody() {
            return body;
        }

        public String getFlatplanTitle() {
            return flatplanTitle;
        }

        public String getGutterCredit() {
            return gutterCredit;
        }

        public int getId() {
            return id;
        }

        public List<ImageEntity> getImage() {
            return image;
        }

        public String getIntro() {
            return intro;
        }

        public IssueEntity getIssue() {
            return issue;
        }

        public String getLinkSource() {
            return linkSource;
        }

        public String getNotes() {
            return notes;
        }

        public String getOther() {
            return other;
        }

        public String getPageRange() {
            return pageRange;
        }

        public int getPreview() {
            return preview;
        }

        public int getPriority() {
            return priority;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getStartingPage() {
            return startingPage;
        }

        public String getStrapLine() {
            return strapLine;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTag() {
            return tag;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Like every setter here, stores the reference as given, with no copy and no null check.
         */
        public void setAuthors(List<String> authors) {
            this.authors = authors;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setFlatplanTitle(String flatplanTitle) {
            this.flatplanTitle = flatplanTitle;
        }

        public void setGutterCredit(String gutterCredit) {
            this.gutterCredit = gutterCredit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(List<ImageEntity> image) {
            this.image = image;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIssue(IssueEntity issue) {
            this.issue = issue;
        }

        public void setLinkSource(String linkSource) {
            this.linkSource = linkSource;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public void setPageRange(String pageRange) {
            this.pageRange = pageRange;
        }

        public void setPreview(int preview) {
            this.preview = preview;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public void setStartingPage(String startingPage) {
            this.startingPage = startingPage;
        }

        public void setStrapLine(String strapLine) {
            this.strapLine = strapLine;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        /**
         * One picture attached to a story; every value here is a string except portrait.
         */
        public static class ImageEntity {
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("source")
            private String source;
            @SerializedName("caption")
            private String caption;
            @SerializedName("image_url")
            private String imageUrl;
            /**
             * Primitive flag: a missing key or a new object gives false, so false can't be told
             * from absent.
             */
            @SerializedName("portrait")
            private boolean portrait;
            /**
             * width and height are strings, so any numeric use must parse them and cope with null
             * or non-numeric text.
             */
            @SerializedName("width")
            private String width;
            @SerializedName("height")
            private String height;
            /**
             * The three media_* fields are not copied by IssueDataManagerMapperImpl and stay null
             * on mapped images.
             */
            @SerializedName("media_creator")
            private String mediaCreator;
            @SerializedName("media_usage_license")
            private String mediaUsageLicense;
            @SerializedName("media_annotations")
            private String mediaAnnotations;

            public String getCaption() {
                return caption;
            }

            public String getHeight() {
                return height;
            }

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getMediaAnnotations() {
                return mediaAnnotations;
            }

            public String getMediaCreator() {
                return mediaCreator;
            }

            public String getMediaUsageLicense() {
                return mediaUsageLicense;
            }

            public String getName() {
                return name;
            }

            public String getSource() {
                return source;
            }

            public String getWidth() {
                return width;
            }

            public boolean isPortrait() {
                return portrait;
            }

            public void setCaption(String caption) {
                this.caption = caption;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setMediaAnnotations(String mediaAnnotations) {
                this.mediaAnnotations = mediaAnnotations;
            }

            public void setMediaCreator(String mediaCreator) {
                this.mediaCreator = mediaCreator;
            }

            public void setMediaUsageLicense(String mediaUsageLicense) {
                this.mediaUsageLicense = mediaUsageLicense;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPortrait(boolean portrait) {
                this.portrait = portrait;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }


        /**
         * Issue that a story belongs to; the mapper copies all seven of its fields and recurses
         * into publication and section, where a null nested value stays null.
         */
        public static class IssueEntity {
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("catalog_issue_id")
            private String catalogIssueId;
            @SerializedName("cover_image")
            private String coverImage;
            /**
             * Gson converts cover_date through its Date adapter, so the accepted text depends on
             * how the Gson instance is set up; the mapper hands over the same mutable Date object
             * as the DalreVio source.
             */
            @SerializedName("cover_date")
            private Date coverDate;
            @SerializedName("publication")
            private PublicationEntity publication;
            @SerializedName("section")
            private SectionEntity section;

            public String getCatalogIssueId() {
                return catalogIssueId;
            }

            public Date getCoverDate() {
                return coverDate;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public PublicationEntity getPublication() {
                return publication;
            }

            public SectionEntity getSection() {
                return section;
            }

            public void setCatalogIssueId(String catalogIssueId) {
                this.catalogIssueId = catalogIssueId;
            }

            public void setCoverDate(Date coverDate) {
                // Stores the Date reference itself, so changing that Date later also changes this
                // issue.
                this.coverDate = coverDate;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPublication(PublicationEntity publication) {
                this.publication = publication;
            }

            public void setSection(SectionEntity section) {
                this.section = section;
            }


            /**
             * Publication owning the issue: three string fields, all of which the mapper copies.
             */
            public static class PublicationEntity {
                @SerializedName("id")
                private String id;
                @SerializedName("name")
                private String name;
                @SerializedName("catalog_publication_id")
                private String catalogPublicationId;

                public String getCatalogPublicationId() {
                    return catalogPublicationId;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setCatalogPublicationId(String catalogPublicationId) {
                    this.catalogPublicationId = catalogPublicationId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }


            /**
             * Section inside the issue. Besides its scalar fields it carries a layout object and
             * three untyped lists whose contents this class never inspects.
             */
            public static class SectionEntity {
                @SerializedName("name")
                private String name;
                @SerializedName("description")
                private String description;
                /**
                 * Primitive flag, false when the key is absent.
                 */
                @SerializedName("cover")
                private boolean cover;
                @SerializedName("layout")
                private LayoutEntity layout;
                @SerializedName("id")
                private String id;
                /**
                 * The JSON key here is the camelCase advertiseItems, unlike the snake_case keys
                 * used elsewhere, and it must match exactly on the wire.
                 */
                @SerializedName("advertiseItems")
                private List<?> advertiseItems;
                /**
                 * children and stories, like advertiseItems, are List<?>, so Gson fills them with
                 * its generic values (maps for objects, Double for numbers, strings, booleans,
                 * nested lists) rather than typed entities.
                 */
                @SerializedName("children")
                private List<?> children;
                @SerializedName("stories")
                private List<?> stories;

                public List<?> getAdvertiseItems() {
                    return advertiseItems;
                }

                public List<?> getChildren() {
                    return children;
                }

                public String getDescription() {
                    return description;
                }

                public String getId() {
                    return id;
                }

                public LayoutEntity getLayout() {
                    return layout;
                }

                public String getName() {
                    return name;
                }

                public List<?> getStories() {
                    return stories;
                }

                public boolean isCover() {
                    return cover;
                }

                /**
                 * Setters for the untyped lists keep the given list. The mapper passes a new
                 * ArrayList here, so the section owns its list but not the elements in it.
                 */
                public void setAdvertiseItems(List<?> advertiseItems) {
                    this.advertiseItems = advertiseItems;
                }

                public void setChildren(List<?> children) {
                    this.children = children;
                }

                public void setCover(boolean cover) {
                    this.cover = cover;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLayout(LayoutEntity layout) {
                    this.layout = layout;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStories(List<?> stories) {
                    this.stories = stories;
                }


                /**
                 * Layout of a section as three strings; the mapper copies all three.
                 */
                public static class LayoutEntity {
                    @SerializedName("landscape")
                    private String landscape;
                    @SerializedName("portrait")
                    private String portrait;
                    @SerializedName("color")
                    private String color;

                    public String getColor() {
                        return color;
                    }

                    public String getLandscape() {
                        return landscape;
                    }

                    public String getPortrait() {
                        return portrait;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public void setLandscape(String landscape) {
                        this.landscape = landscape;
                    }

                    public void setPortrait(String portrait) {
                        this.portrait = portrait;
                    }
                }
            }
        }
    }
}
