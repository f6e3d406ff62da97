package top.selvizo.data.source.basedatos;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import top.selvizo.data.modelo.obj.ObjJuego;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.source.preferencia.SPreferencesApp;

/**
 * Opciones del juego de memoria de la partida guardada (SPreferencesApp.getObjJuego), tomadas de la tabla
 * contenido por MContenido. Solo la usa el tablero antiguo (PJuegoTablero.mCargarTablero_old).
 */
public class MJuego {
    private static MJuego instance;
    private final Context context;

    private MJuego(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MJuego getInstance(Context context) {
        if (instance == null) instance = new MJuego(context);
        return instance;
    }

    /**
     * Las cartas: iOpciones / 2 contenidos al azar del perfil de la partida, cada uno dos veces (objetos
     * distintos, cada carta guarda su estado) y revueltas.
     */
    public ArrayList<ObjContenido> getLstOpciones() {
        ObjJuego oJuego = SPreferencesApp.getInstance(context).getObjJuego();
        ArrayList<ObjContenido> lstCartas = new ArrayList<>();
        for (ObjContenido oContenido : MContenido.getInstance(context).mConsultarAzarOpciones(oJuego.iPerfil, oJuego.iOpciones / 2, oJuego.iObjetivo)) {
            ObjContenido oPar = new ObjContenido();
            oPar.iId = oContenido.iId;
            oPar.sNombre = oContenido.sNombre;
            oPar.sImagen = oContenido.sImagen;
            lstCartas.add(oContenido);
            lstCartas.add(oPar);
        }
        Collections.shuffle(lstCartas);
        return lstCartas;
    }
}
