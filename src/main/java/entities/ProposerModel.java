package entities;

/**
 * The proposer of a policy holder, stored inside the policy_holders row (columns ` proposer_id`
 * and `name`).
 */
public final class ProposerModel {
  /**
   * A boxed Long that may be null; check it before unboxing.
   */
  private final Long proposerId;

  private final String name;

  public ProposerModel(Long proposerId, String name) {
    this.proposerId = proposerId;
    this.name = name;
  }

  public final Long getProposerId() {
    return this.proposerId;
  }

  public final String getName() {
    return this.name;
  }
}
