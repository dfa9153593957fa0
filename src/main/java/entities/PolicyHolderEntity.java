package entities;

/**
 * Row of the policy_holders table: the policy holder of one account; proposer may be null.
 */
public final class PolicyHolderEntity {
  private final Long id;

  /**
   * A primitive long, so every policy holder row names an account.
   */
  private final long accountRef;

  private final ProposerModel proposer;

  public PolicyHolderEntity(Long id, long accountRef, ProposerModel proposer) {
    this.id = id;
    this.accountRef = accountRef;
    this.proposer = proposer;
  }

  public final Long getId() {
    return this.id;
  }

  public final long getAccountRef() {
    return this.accountRef;
  }

  public final ProposerModel getProposer() {
    return this.proposer;
  }
}
