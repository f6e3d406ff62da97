package top.selvizo.data.modelo.sql;

/**
 * Usuario: el de la sesión (SPreferencesApp; iId 0 = temporal) y los clientes de la tabla usuario.
 * iTUs tipo de usuario (ObjConstante.USUARIO_TIPO_*), iActivo estado (USU_*), iTPr privilegio.
 */
public class ObjUsuario {
    public int iId, iTUs, iTPr, iActivo;
    public String sUsuario = "", sClave = "", sNombre = "", sApellido = "", sCorreo = "", sTelefono = "";
    public String sDireccion = "", sUbicacionGoogle = "", sImagen = "", sComentarios = "", sFecha = "";
    public String sTipoUsuario = "", sTipoPrivilegio = "";
}
