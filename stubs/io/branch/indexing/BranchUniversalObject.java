// Stand-in for the Branch SDK: a piece of content with a title and metadata.
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

public class BranchUniversalObject {
  public String title;
  public ContentMetadata metadata = new ContentMetadata();

  public ContentMetadata getContentMetadata() {
    return metadata;
  }

  public BranchUniversalObject setTitle(String title) {
    this.title = title;
    return this;
  }

  public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
    this.metadata = metadata;
    return this;
  }
}
