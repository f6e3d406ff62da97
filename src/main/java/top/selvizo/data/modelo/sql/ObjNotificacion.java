package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla notificacion: aviso de tipo iTNo para el usuario iUsu del perfil iPer.
 */
public class ObjNotificacion {
    public int iPer, iUsu, iTNo;
    public String sNombre = "", sDescripcion = "";
}
