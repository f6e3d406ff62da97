package top.selvizo.ui.objeto;

import android.graphics.Bitmap;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjUsuarioContenido;

/**
 * Contenido en uso en una pantalla: el contenido, sus detalles, donde aparece, el registro del
 * usuario (listas) y, en los juegos, su tipo y si esta desbloqueado.
 */
public class ObjContenidoActivo {
    public ObjContenido oContenido = new ObjContenido();
    public ArrayList<ObjDetalle> lstDetalles = new ArrayList<>();
    /** Contenidos en los que aparece este contenido. */
    public ArrayList<ObjContenido> lstApareceEn = new ArrayList<>();
    public ObjUsuarioContenido oUsuarioContenido = new ObjUsuarioContenido();
    public Bitmap bitmap;
    /** Tipo de juego (ObjTipoJuego.iId); 0 = aventura. */
    public int iTipoJuego;
    public boolean bDesbloqueado, bAventura;
    public String sDificultad = "";
}
