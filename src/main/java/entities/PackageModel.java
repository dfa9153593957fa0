package entities;

/**
 * Row of the insurance_packages table: the insurance package of one account.
 */
public final class PackageModel {
  private final Long id;

  private final String name;

  /**
   * Id of the account this package belongs to; its covers point back here through
   * insurancePackageRef.
   */
  private final long accountRef;

  public PackageModel(Long id, String name, long accountRef) {
    this.id = id;
    this.name = name;
    this.accountRef = accountRef;
  }

  public final Long getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final long getAccountRef() {
    return this.accountRef;
  }
}
