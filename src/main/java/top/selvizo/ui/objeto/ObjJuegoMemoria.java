/*
 * Tracks a memory match game: the current pick by name and index, a reduced copy of the options,
 * and which options are found, marked by state 2. mParEncontrado marks every option whose name
 * equals the current pick, saves the game and starts HiloActualizarMemoria; mReiniciar then clears
 * the pick. The game is won once every option is in state 2.
 */
package top.selvizo.ui.objeto;

import android.content.Context;

import java.util.ArrayList;

import top.selvizo.data.hilo.HiloActualizarMemoria;
import top.selvizo.data.modelo.obj.ObjJuego;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.source.preferencia.SPreferencesApp;

public class ObjJuegoMemoria {
    private String sRespuesta = "";
    private int iIndiceRespuesta = -1;
    private int iOpciones;
    private boolean bVictoria;
    protected ArrayList<ObjContenido> lstOpciones = new ArrayList<>();

    public ObjJuegoMemoria() {
    }

    public void setsRespuesta(String sRespuesta) {
        this.sRespuesta = sRespuesta;
    }

    public void setiIndiceRespuesta(int iIndiceRespuesta) {
        this.iIndiceRespuesta = iIndiceRespuesta;
    }

    public void setiOpciones(int iOpciones) {
        this.iOpciones = iOpciones;
    }

    public void setbVictoria(boolean bVictoria) {
        this.bVictoria = bVictoria;
    }

    /**
     * Copies only id and name into new objects, so state changes made here never reach the
     * caller's list.
     */
    public void setLstOpciones(ArrayList<ObjContenido> lstOpciones) {
        this.lstOpciones = new ArrayList<>();
        for(ObjContenido oContenido  : lstOpciones) {
            ObjContenido mContenido = new ObjContenido();
            mContenido.iId = oContenido.iId;
            mContenido.sNombre = oContenido.sNombre;
            this.lstOpciones.add(mContenido);
        }
    }

    public String getsRespuesta() {  return sRespuesta == null ? "" : sRespuesta;  }

    public int getiIndiceRespuesta() { return iIndiceRespuesta;  }

    public int getiOpciones() { return iOpciones;  }

    /**
     * Recomputed on every call, overwriting the stored flag; an empty list counts as won.
     */
    public boolean isbVictoria() {
        bVictoria = true;
        for(ObjContenido oContenido : getLstOpciones()) {
            if(oContenido.iEstado != 2) {
                bVictoria = false;
                break;
            }
        }
        return bVictoria;
    }

    public ArrayList<ObjContenido> getLstOpciones() {
        return lstOpciones == null ? new ArrayList<ObjContenido>() : lstOpciones;
    }

    /**
     * Marks every option whose name equals the pick. oJuego.sRespuesta ends with the id of the
     * last match and is saved once per match. The worker starts once per call, and only if
     * something matched.
     */
    public void mParEncontrado(Context context, ObjJuego oJuego) {
        boolean bSumar = false;
        for(ObjContenido oContenido : lstOpciones) {
            if (oContenido.sNombre.equals(sRespuesta)) {
                oJuego.sRespuesta = String.valueOf(oContenido.iId);
                SPreferencesApp.getInstance(context).setObjJuego(oJuego);
                oContenido.iEstado = 2;
                bSumar = true;
            }
        }
        if(bSumar) {
            new HiloActualizarMemoria().execute();
        }
    }

    public boolean isEncontrada(String sNombre) {
        boolean bEncontrada = false;
        for(ObjContenido oContenido : lstOpciones) {
            if(oContenido.sNombre.equals(sNombre) && oContenido.iEstado == 2) {
                bEncontrada = true;
                break;
            }
        }
        return bEncontrada;
    }

    /**
     * Clears only the pick; found states and the option list remain.
     */
    public void mReiniciar() {
        sRespuesta = "";
        iIndiceRespuesta = -1;
    }
}
