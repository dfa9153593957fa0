/*
 * Immutable row of the programs table, set once in the constructor and exposed through getters.
 */
package entities;

import com.bravelix.domain.models.account.ProgramStatus;

/**
 * Row of the programs table; status is stored as the enum constant's name.
 */
public final class ProgramEntity {
  /**
   * Nullable, so a program can be built before it is stored.
   */
  private final Long id;

  private final String name;

  private final String type;

  private final ProgramStatus status;

  /**
   * A boxed Integer: a program may have no payment account.
   */
  private final Integer paymentAccountRef;

  /**
   * Read by the cover screen to decide whether balances are shown.
   */
  private final boolean showWalletBalance;

  public ProgramEntity(Long id, String name, String type, ProgramStatus status,
      Integer paymentAccountRef, boolean showWalletBalance) {
    this.id = id;
    this.name = name;
    this.type = type;
    this.status = status;
    this.paymentAccountRef = paymentAccountRef;
    this.showWalletBalance = showWalletBalance;
  }

  public final Long getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final String getType() {
    return this.type;
  }

  public final ProgramStatus getStatus() {
    return this.status;
  }

  public final Integer getPaymentAccountRef() {
    return this.paymentAccountRef;
  }

  public final boolean getShowWalletBalance() {
    return this.showWalletBalance;
  }
}
