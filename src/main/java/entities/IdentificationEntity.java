/*
 * Immutable row of the identifications table. All values are fixed in the constructor and exposed
 * only through getters. beneficiaryAccountRef ties each document to its account.
 */
package entities;

/**
 * Row of the identifications table: one identity document of the beneficiary of a beneficiary
 * account.
 */
public final class IdentificationEntity {
  /**
   * Nullable, so a row can be built before it is stored.
   */
  private final Long id;

  private final String identificationType;

  private final String idNumber;

  private final String imageUrl;

  /**
   * A primitive, so every document must point at an account.
   */
  private final long beneficiaryAccountRef;

  public IdentificationEntity(Long id, String identificationType, String idNumber, String imageUrl,
      long beneficiaryAccountRef) {
    this.id = id;
    this.identificationType = identificationType;
    this.idNumber = idNumber;
    this.imageUrl = imageUrl;
    this.beneficiaryAccountRef = beneficiaryAccountRef;
  }

  public final Long getId() {
    return this.id;
  }

  public final String getIdentificationType() {
    return this.identificationType;
  }

  public final String getIdNumber() {
    return this.idNumber;
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  public final long getBeneficiaryAccountRef() {
    return this.beneficiaryAccountRef;
  }
}
