package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla perfil. iTPe tipo de perfil (sTipo su nombre; 10 = juego), iActivo 1 visible,
 * 3 en desarrollo; colores en hexadecimal sin "#".
 */
public class ObjPerfil {
    public int iId, iTPe, iActivo, iTem, iServicio;
    public float fCostoServicio, fCostoDesechable;
    public String sNombre = "", sDescripcion = "", sTipo = "", sImagen = "", sDireccion = "", sUbicacionGoogle = "";
    public String sMiWeb = "", sMensaje = "", sCPrimario = "", sCSecundario = "", sCIcono = "";
    public String sFondo = "", sEncabezado = "", sPie = "", sPersonaje = "";
}
