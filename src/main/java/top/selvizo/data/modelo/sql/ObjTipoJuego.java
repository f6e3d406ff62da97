package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla tipo_juego. sPregunta con "[?]"; sOpciones y sDificultad separados por "#" por nivel;
 * iTDe la bandera de ObjAvance que desbloquea ganar (ObjConstante.DESBLOQUEADO_*).
 */
public class ObjTipoJuego {
    public int iId, iTDe;
    public String sPregunta = "", sOpciones = "", sDificultad = "", sDescripcion = "";
}
