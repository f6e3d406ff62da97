package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla usuario_contenido: dueño (iUsu, sUsuario) y visibilidad de un contenido creado por un usuario.
 * iTVi 0 nadie, 1 el usuario iReferencia, 2 el grupo iReferencia, 3 todos (sTipoVisible su nombre); iTPe permiso.
 */
public class ObjUsuarioContenido {
    public int iPCo, iUsu, iTVi, iTPe, iReferencia, iActivo;
    public String sUsuario = "", sTipoVisible = "";
}
