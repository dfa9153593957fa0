package account.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import ab.d_2;

import d1.f_2;

import entities.IdentificationEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ya.x_2;

/**
 * Room access for the identifications table; only bulk insert is exposed.
 */
public final class IdentificationDaoImpl implements IdentificationDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<IdentificationEntity> insertAdapter;

    public IdentificationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<IdentificationEntity>(roomDatabase) {
            @Override
            public String d() {
                // The column name keeps its mixed case, beneficiary_Account_ref, and must be
                // written exactly so.
                return "INSERT OR REPLACE INTO `identifications` (`id`,`identification_type`,`id_number`,`image_url`,`beneficiary_Account_ref`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(f_2 statement, IdentificationEntity identification) {
                if (identification.getId() == null) {
                    statement.W(1);
                } else {
                    statement.B0(1, identification.getId());
                }
                if (identification.getIdentificationType() == null) {
                    statement.W(2);
                } else {
                    statement.F(2, identification.getIdentificationType());
                }
                if (identification.getIdNumber() == null) {
                    statement.W(3);
                } else {
                    statement.F(3, identification.getIdNumber());
                }
                if (identification.getImageUrl() == null) {
                    statement.W(4);
                } else {
                    statement.F(4, identification.getImageUrl());
                }
                // The beneficiary-account reference is always bound and is never NULL.
                statement.B0(5, identification.getBeneficiaryAccountRef());
            }
        };
        new EntityDeletionOrUpdateAdapter<IdentificationEntity>(roomDatabase) {
            @Override
            public String d() {
                return "DELETE FROM `identifications` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<IdentificationEntity>(roomDatabase) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `identifications` SET `id` = ?,`identification_type` = ?,`id_number` = ?,`image_url` = ?,`beneficiary_Account_ref` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object insertAll(final List<? extends IdentificationEntity> list, d_2<? super x_2> continuation) {
        // The whole list goes in under one transaction, so a failure part way stores none of it;
        // an empty list writes nothing.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<x_2>() {
            @Override
            public x_2 call() {
                IdentificationDaoImpl.this.database.e();
                try {
                    IdentificationDaoImpl.this.insertAdapter.h(list);
                    IdentificationDaoImpl.this.database.C();
                    return x_2.a;
                } finally {
                    IdentificationDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
