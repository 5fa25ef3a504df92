/*
 * Pairs an issue object with a publication so both can travel together. Only the constructors set
 * the fields, and there are no setters, so the values stay fixed after creation.
 */
package app.catalog.dto;

public class PublicationInfo {

    private IssueDto3 issuesDetails;
    private Publication publicationDetails;

    public PublicationInfo(){

    }

    public IssueDto3 getIssuesDetails()
    {
        return issuesDetails;
    }
    public Publication getPublicationDetails()
    {
        return publicationDetails;
    }

    /**
     * The single-argument constructors leave the other field null, so callers must null-check its
     * getter.
     */
    public PublicationInfo(IssueDto3 issuesDetails){
        this.issuesDetails = issuesDetails;
    }
    public PublicationInfo(Publication publicationDetails){
        this.publicationDetails = publicationDetails;
    }
    public PublicationInfo(IssueDto3 issuesDetails, Publication publicationDetails){
        this.issuesDetails = issuesDetails;
        this.publicationDetails = publicationDetails;
    }


}
