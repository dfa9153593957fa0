/*
 * Produces the ObjectBox model for six entities (Beneficiary, Transaction, BeneficiaryBalance,
 * Provider, Account, User) and a BoxStoreBuilder that uses it. builder() calls getModel(), which
 * opens a ModelBuilder and records the highest entity id. It then runs one buildEntity method per
 * entity and serializes the result to bytes. Each buildEntity method declares one entity's id and
 * uid, its highest property id, and each property's name, type code, id, uid and flags, then
 * closes the entity with entityDone(). The ids given here agree with the meta classes, such as
 * Provider_ (entity 6, property ids 1 to 10) and Transaction_ (entity 5).
 */
package com.bravelix.common.models;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Account declares no property with id 7, so property ids need not be contiguous.
     * lastPropertyId(16, ...) repeats the id and uid of policyNumber, the highest property id.
     */
    private static void buildEntityAccount(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Account");
        entityBuilder.id(4, 1952167247823872781L).lastPropertyId(16, 2190200800700343592L);
        entityBuilder.property("internalId", 6).id(1, 5057722622838987571L).flags(131);
        entityBuilder.property("id", 6).id(2, 325146819720949732L).flags(2);
        entityBuilder.property("balance", 7).id(3, 8936013998146325015L).flags(2);
        entityBuilder.property("program", 9).id(4, 4811056925779071401L);
        entityBuilder.property("programType", 9).id(5, 2692119785339471708L);
        entityBuilder.property("beneficiaryAccounts", 9).id(6, 5986538916155238852L);
        entityBuilder.property("insurancePackage", 9).id(8, 2005835601989866906L);
        entityBuilder.property("expiryDate", 9).id(9, 1945714989315062631L);
        entityBuilder.property("activationDate", 9).id(10, 3745563329366532383L);
        entityBuilder.property("virtualAccountRef", 6).id(11, 8133701523331855647L).flags(2);
        entityBuilder.property("status", 9).id(12, 472886213113544248L);
        entityBuilder.property("lastSaveDate", 9).id(13, 7706777989722242820L);
        entityBuilder.property("programStatus", 9).id(14, 8704807283164034022L);
        entityBuilder.property("policyHolder", 9).id(15, 3557057004438382193L);
        entityBuilder.property("policyNumber", 9).id(16, 2190200800700343592L);
        entityBuilder.entityDone();
    }

    /**
     * Two Long keys exist here: localId (id 12) carries flags 131, as one Long property does in
     * each other entity but User, while id (id 1) is an ordinary property. No property uses id 14,
     * and the highest, 15, is repeated in lastPropertyId.
     */
    private static void buildEntityBeneficiary(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Beneficiary");
        entityBuilder.id(2, 6121148221945913188L).lastPropertyId(15, 1102102405232680825L);
        entityBuilder.flags(1);
        entityBuilder.property("localId", 6).id(12, 7155220438921813071L).flags(131);
        entityBuilder.property("id", 6).id(1, 9800825671474242L).flags(2);
        entityBuilder.property("type", 9).id(2, 7072795054157713280L);
        entityBuilder.property("firstName", 9).id(3, 1260615373615652462L);
        entityBuilder.property("middleName", 9).id(4, 1779384593031019713L);
        entityBuilder.property("lastName", 9).id(5, 2008940248402378855L);
        entityBuilder.property("phoneNumber", 9).id(6, 5566146074117245692L);
        entityBuilder.property("dateOfBirth", 9).id(7, 7942234061137876598L);
        entityBuilder.property("gender", 9).id(8, 2100622122168046064L);
        entityBuilder.property("status", 9).id(9, 5532617845515914777L);
        entityBuilder.property("userRef", 6).id(10, 5135248974109507071L).flags(2);
        entityBuilder.property("primary", 1).id(11, 2009594735269563834L).flags(4);
        entityBuilder.property("identifications", 9).id(13, 616468405107293874L);
        entityBuilder.property("beneficiaryAccounts", 9).id(15, 1102102405232680825L);
        entityBuilder.entityDone();
    }

    /**
     * The highest property id, 6, belongs to accountRef, and no property uses id 2. showBalance
     * uses type code 1, the same code Beneficiary gives to primary.
     */
    private static void buildEntityBeneficiaryBalance(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BeneficiaryBalance");
        entityBuilder.id(7, 4312952702509756071L).lastPropertyId(6, 8364621609741179886L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4329423027146680395L).flags(131);
        entityBuilder.property("accountRef", 6).id(6, 8364621609741179886L).flags(2);
        entityBuilder.property("beneficiaryRef", 6).id(3, 3843725693622371518L).flags(2);
        entityBuilder.property("showBalance", 1).id(4, 5598431693954382284L).flags(2);
        entityBuilder.property("covers", 9).id(5, 4951996494372063274L);
        entityBuilder.entityDone();
    }

    /**
     * Property ids 1 to 10 and the type codes match Provider_: 9 is paired with String fields, 6
     * with the Long id, 8 with the double coordinates and 5 with the int searchCount.
     */
    private static void buildEntityProvider(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Provider");
        entityBuilder.id(6, 5557192274785762137L).lastPropertyId(10, 3515472204774504194L);
        entityBuilder.property("id", 6).id(1, 2360784610950925032L).flags(131);
        entityBuilder.property("name", 9).id(2, 5818923804686593482L);
        entityBuilder.property("code", 9).id(3, 3443923789242445592L);
        entityBuilder.property("latitude", 8).id(4, 2782922970176378450L).flags(4);
        entityBuilder.property("longitude", 8).id(5, 9080413628822406079L).flags(4);
        entityBuilder.property("phoneNumber", 9).id(6, 9152048628672836836L);
        entityBuilder.property("physicalAddress", 9).id(7, 8464631818589192384L);
        entityBuilder.property("markerTag", 9).id(8, 3418570813435358903L);
        entityBuilder.property("status", 9).id(9, 3383369947692342230L);
        entityBuilder.property("searchCount", 5).id(10, 3515472204774504194L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Only four properties are declared, with ids 9, 4, 6 and 1, so lastPropertyId names localId.
     * amount is type 9 because Transaction_ stores the MonetaryValue as converted String text.
     */
    private static void buildEntityTransaction(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Transaction");
        entityBuilder.id(5, 2569907646673168604L).lastPropertyId(9, 4921320582703846342L);
        entityBuilder.flags(1);
        entityBuilder.property("localId", 6).id(9, 4921320582703846342L).flags(131);
        entityBuilder.property("amount", 9).id(4, 413725564882993354L);
        entityBuilder.property("dateCreated", 9).id(6, 3280206461753727546L);
        entityBuilder.property("accountRef", 6).id(1, 1648072442902763203L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * username and password are declared before id, so declaration order does not follow property
     * ids. id here takes flags 3, whereas each other entity puts 131 on one Long property.
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(1, 6468302336761408021L).lastPropertyId(6, 3784934508318000738L);
        entityBuilder.flags(1);
        entityBuilder.property("username", 9).id(3, 5259437739243052651L);
        entityBuilder.property("password", 9).id(4, 1324442349439878284L);
        entityBuilder.property("id", 6).id(1, 1319167610483097062L).flags(3);
        entityBuilder.property("token", 9).id(2, 1824915559110272596L);
        entityBuilder.property("permissions", 9).id(5, 2007914886347807786L);
        entityBuilder.property("locale", 9).id(6, 3784934508318000738L);
        entityBuilder.entityDone();
    }


    /**
     * Creates a BoxStoreBuilder with the given model and all activated entity Cursor factories.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs first so the builder holds the serialized model. Each __INSTANCE then
        // supplies its entity's cursor factory and id getter, with an entity id that matches the
        // id set in getModel, such as 6 for Provider_ or 5 for Transaction_.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Beneficiary_.__INSTANCE);
        builder.entity(Transaction_.__INSTANCE);
        builder.entity(BeneficiaryBalance_.__INSTANCE);
        builder.entity(Provider_.__INSTANCE);
        builder.entity(Account_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        return builder;
    }

    /**
     * Builds a fresh model on every call. The order of the entity calls below is the order in
     * which entities are appended to the model.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats BeneficiaryBalance's id 7 and uid, the highest of the six entity ids: 1, 2, 4,
        // 5, 6 and 7.
        modelBuilder.lastEntityId(7, 4312952702509756071L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityBeneficiary(modelBuilder);
        buildEntityTransaction(modelBuilder);
        buildEntityBeneficiaryBalance(modelBuilder);
        buildEntityProvider(modelBuilder);
        buildEntityAccount(modelBuilder);
        buildEntityUser(modelBuilder);
        return modelBuilder.build();
    }


}
