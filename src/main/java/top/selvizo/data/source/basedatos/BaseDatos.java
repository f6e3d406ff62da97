/*
 * Keeps one SQLiteOpenHelper for the app and hands its writable database to the table classes.
 * onCreate runs each statement of assets/esquema.sql; a higher bd_version makes onUpgrade drop
 * every table the schema creates and rerun onCreate, losing local rows.
 */
package top.selvizo.data.source.basedatos;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import top.selvizo.activity.R;

/**
 * The app's SQLite database. Its tables are created from the schema shipped in assets/esquema.sql; a new
 * bd_version drops them and creates them again (every table is refilled from the web service).
 */
public class BaseDatos extends SQLiteOpenHelper {
    private static final String NOMBRE = "selvizo.db";
    private static BaseDatos instance;
    private final Context context;

    private BaseDatos(Context context) {
        // The version resource must parse as an int, or construction throws NumberFormatException.
        super(context, NOMBRE, null, Integer.parseInt(context.getString(R.string.bd_version)));
        this.context = context;
    }

    public static synchronized SQLiteDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new BaseDatos(context.getApplicationContext());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements are split on every semicolon, so the schema may use ';' only as a terminator;
        // blank fragments are skipped.
        for (String sSentencia : mLeerEsquema().split(";")) {
            if (!sSentencia.trim().isEmpty()) {
                db.execSQL(sSentencia);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int iAnterior, int iNueva) {
        for (String sSentencia : mLeerEsquema().split(";")) {
            // Replaces the whole statement with the table name when it has an uppercase CREATE
            // TABLE, e.g. "CREATE TABLE cuenta (...)" becomes "cuenta"; any other statement comes
            // back unchanged, which the next check detects.
            String sTabla = sSentencia.replaceAll("(?s).*CREATE TABLE\\s+(\\w+).*", "$1");
            if (!sTabla.equals(sSentencia)) {
                db.execSQL("DROP TABLE IF EXISTS " + sTabla);
            }
        }
        onCreate(db);
    }

    private String mLeerEsquema() {
        try (InputStream in = context.getAssets().open("esquema.sql")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8").replaceAll("(?m)^--.*$", "");
        } catch (IOException ex) {
            throw new IllegalStateException("esquema.sql", ex);
        }
    }
}
