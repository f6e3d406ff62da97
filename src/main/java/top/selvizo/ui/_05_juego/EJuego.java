/*
 * Holds, as package-private fields with no methods, the state of the game screen: the app and
 * settings objects, the active profile, user, content and audio, theme and menu choices, a search
 * text and index, and lists of pieces, progress records, publications, ads, games, store items and
 * tabs.
 */
package top.selvizo.ui._05_juego;

import java.util.ArrayList;

import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.obj.ObjPestanaContenido;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;
import top.selvizo.ui.publicidad.ObjAnuncio;

public class EJuego
{
    ObjApp oApp;
    ObjAjuste oAjuste;

    PerfilActivo oPerfilActivo;
    ObjContenidoActivo oContenidoActivo;
    ObjAudio oAudio;
    UsuarioActivo oUsuarioActivo;

    int iResTema;// Soporte temas
    int iOpcionMenu;
    TextoRecurso textoRecurso;

    /**
     * Starts as an empty string rather than null, unlike the other reference fields, which stay
     * null until assigned.
     */
    String sBuscar = "";
    int iIndice;

    ArrayList<ObjContenido> lstPiezas;// Tabla
    ArrayList<ObjAvance> lstAvances;
    ArrayList<ObjPublicacion> lstPublicaciones;

    int iUltimaAventura;// Dato para visibilidad

    ObjAnuncio oAnuncio;
    ArrayList<ObjPublicidad> lstPublicidades;

    boolean bJuegoBase;
    boolean bHayContacto;
    ArrayList<ObjContenido> lstJuegos;
    ArrayList<ObjContenido> lstTienda;
    ArrayList<ObjPestanaContenido> lstPestanas;
}
