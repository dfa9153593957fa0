/*
 * Holds a program's id, name, type, status, payment account reference and properties as a mutable
 * value object. The no-argument constructor passes mask 63 to the mask constructor, which fills in
 * defaults and delegates to the six-argument constructor that only assigns. equals and hashCode
 * cover all six fields, and DomainProgramProperties is compared by its single flag.
 */
package app.domain;

import com.bravelix.domain.models.account.ProgramStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DomainProgram {

    private Long id;
    private String name;
    /**
     * Boxed Integer. The mask constructor makes it 0, but the full constructor and the setter
     * accept null.
     */
    private Integer paymentAccountRef;
    private DomainProgramProperties properties;
    /**
     * Set from the constructor parameter named programStatus, and compared by reference in equals.
     */
    private ProgramStatus status;
    private String type;

    public DomainProgram() {
        // 63 is 1 + 2 + 4 + 8 + 16 + 32, so every argument takes its default: paymentAccountRef
        // becomes 0 and everything else is null, properties included.
        this(null, null, null, null, null, null, 63, null);
    }

    public DomainProgram(Long id, String name, String type, ProgramStatus programStatus, Integer paymentAccountRef, DomainProgramProperties programProperties) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.status = programStatus;
        this.paymentAccountRef = paymentAccountRef;
        this.properties = programProperties;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public DomainProgram(Long id, String name, String type, ProgramStatus programStatus, Integer paymentAccountRef, DomainProgramProperties programProperties, int mask, DefaultConstructorMarker marker) {
        // Only paymentAccountRef has a non-null default. For example, mask 16 replaces only
        // paymentAccountRef with 0, and mask 32 leaves properties null rather than building a
        // DomainProgramProperties.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? null : programStatus, (mask & 16) != 0 ? Integer.valueOf(0) : paymentAccountRef, (mask & 32) != 0 ? null : programProperties);
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getPaymentAccountRef() {
        return this.paymentAccountRef;
    }

    public final DomainProgramProperties getProperties() {
        return this.properties;
    }

    public final ProgramStatus getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPaymentAccountRef(Integer paymentAccountRef) {
        this.paymentAccountRef = paymentAccountRef;
    }

    /**
     * Accepts null; equals then treats two programs with null properties as equal on that field.
     */
    public final void setProperties(DomainProgramProperties programProperties) {
        this.properties = programProperties;
    }

    public final void setStatus(ProgramStatus programStatus) {
        this.status = programStatus;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public String toString() {
        return "DomainProgram(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", status=" + this.status + ", paymentAccountRef=" + this.paymentAccountRef + ", properties=" + this.properties + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DomainProgram)) {
            return false;
        }
        DomainProgram program = (DomainProgram) other;
        if (!Intrinsics.areEqual(this.id, program.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, program.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, program.type)) {
            return false;
        }
        // status is compared by reference with != rather than through equals.
        if (this.status != program.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentAccountRef, program.paymentAccountRef)) {
            return false;
        }
        return Intrinsics.areEqual(this.properties, program.properties);
    }

    /**
     * Folds the six fields, in equals order, into a running total multiplied by 31, with null
     * counting as 0. A default program adds Integer 0's hash of 0, just as a null would, so it
     * hashes to 0 like an all-null program even though the two are not equal.
     */
    public int hashCode() {
        Long id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int result2 = (result + (name == null ? 0 : name.hashCode())) * 31;
        String type = this.type;
        int result3 = (result2 + (type == null ? 0 : type.hashCode())) * 31;
        ProgramStatus programStatus = this.status;
        int result4 = (result3 + (programStatus == null ? 0 : programStatus.hashCode())) * 31;
        Integer paymentAccountRef = this.paymentAccountRef;
        int result5 = (result4 + (paymentAccountRef == null ? 0 : paymentAccountRef.hashCode())) * 31;
        DomainProgramProperties programProperties = this.properties;
        return result5 + (programProperties == null ? 0 : programProperties.hashCode());
    }
}
