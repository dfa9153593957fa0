/*
 * Immutable row of the covers table. Each value is set once in the constructor and read back
 * through its getter. Amounts are nullable Floats with their currencies kept apart.
 * insurancePackageRef links the cover to the package that owns it.
 */
package entities;

/**
 * Row of the covers table: one cover of an insurance package, with its balance and its full
 * amount, each kept as an amount and a currency.
 */
public final class CoverEntity {
  /**
   * Nullable, so a row not yet stored can be built without an id.
   */
  private final Long id;

  private final String name;

  /**
   * The balance left on the cover, paired with coverBalanceCurrency.
   */
  private final Float coverBalanceAmount;

  private final String coverBalanceCurrency;

  /**
   * The full amount of the cover, paired with coverCurrency.
   */
  private final Float coverAmount;

  private final String coverCurrency;

  private final boolean shared;

  /**
   * A primitive long, so a cover always names its package.
   */
  private final long insurancePackageRef;

  public CoverEntity(Long id, String name, Float coverBalanceAmount, String coverBalanceCurrency,
      Float coverAmount, String coverCurrency, boolean shared, long insurancePackageRef) {
    this.id = id;
    this.name = name;
    this.coverBalanceAmount = coverBalanceAmount;
    this.coverBalanceCurrency = coverBalanceCurrency;
    this.coverAmount = coverAmount;
    this.coverCurrency = coverCurrency;
    this.shared = shared;
    this.insurancePackageRef = insurancePackageRef;
  }

  public final Long getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final Float getCoverBalanceAmount() {
    return this.coverBalanceAmount;
  }

  public final String getCoverBalanceCurrency() {
    return this.coverBalanceCurrency;
  }

  public final Float getCoverAmount() {
    return this.coverAmount;
  }

  public final String getCoverCurrency() {
    return this.coverCurrency;
  }

  public final boolean isShared() {
    return this.shared;
  }

  public final long getInsurancePackageRef() {
    return this.insurancePackageRef;
  }
}
