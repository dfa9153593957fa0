/*
 * Holds one identification record, with an id, type, number and image URL, all nullable and fixed
 * at construction. equals compares all four fields with the null-safe Intrinsics.areEqual, and
 * hashCode combines the same fields, so two records with equal values are interchangeable as map
 * values or set elements.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class DomainIdentification {

    private Long id;
    private String identificationType;
    private String idNumber;
    private String imageUrl;

    /**
     * No argument is checked, so a record with every field null is valid and equals any other
     * all-null record.
     */
    public DomainIdentification(Long id, String identificationType, String idNumber, String imageUrl) {
        this.id = id;
        this.identificationType = identificationType;
        this.idNumber = idNumber;
        this.imageUrl = imageUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getIdNumber() {
        return this.idNumber;
    }

    public final String getIdentificationType() {
        return this.identificationType;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Prints every field, including idNumber and imageUrl, with null shown as "null".
     */
    public String toString() {
        return "DomainIdentification(id=" + this.id + ", identificationType=" + this.identificationType + ", idNumber=" + this.idNumber + ", imageUrl=" + this.imageUrl + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DomainIdentification)) {
            return false;
        }
        DomainIdentification identification = (DomainIdentification) other;
        if (!Intrinsics.areEqual(this.id, identification.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identificationType, identification.identificationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idNumber, identification.idNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, identification.imageUrl);
    }

    /**
     * Adds each field's hash and multiplies the sum by 31, with null counting as 0. With only
     * idNumber set to "A", the result is 65 * 31 = 2015.
     */
    public int hashCode() {
        Long id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String identificationType = this.identificationType;
        int result2 = (result + (identificationType == null ? 0 : identificationType.hashCode())) * 31;
        String idNumber = this.idNumber;
        int result3 = (result2 + (idNumber == null ? 0 : idNumber.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        return result3 + (imageUrl == null ? 0 : imageUrl.hashCode());
    }

}
