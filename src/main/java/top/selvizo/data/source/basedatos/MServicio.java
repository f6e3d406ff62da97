package top.selvizo.data.source.basedatos;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjServicio;

/**
 * Tabla servicio: los servicios de cada usuario en un perfil.
 */
public class MServicio {
    private static final String TABLA = "servicio";
    private static MServicio instance;
    private final Context context;

    private MServicio(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MServicio getInstance(Context context) {
        if (instance == null) {
            instance = new MServicio(context);
        }
        return instance;
    }

    /** Los servicios del usuario en el perfil, el más reciente primero. */
    public ArrayList<ObjServicio> mConsultarPorUsuarioPerfil(int iUsu, int iPer) {
        ArrayList<ObjServicio> lst = new ArrayList<>();
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, "iUsu = ? AND iPer = ?",
                new String[]{String.valueOf(iUsu), String.valueOf(iPer)}, null, null, "iId DESC")) {
            while (c.moveToNext()) {
                lst.add(mObjeto(c));
            }
        }
        return lst;
    }

    /** Las columnas se leen en el orden de la tabla en esquema.sql. */
    private ObjServicio mObjeto(Cursor c) {
        ObjServicio o = new ObjServicio();
        o.iId = c.getInt(0);
        o.iUsu = c.getInt(1);
        o.iPer = c.getInt(2);
        return o;
    }
}
